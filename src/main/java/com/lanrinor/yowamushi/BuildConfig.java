package com.lanrinor.yowamushi;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
