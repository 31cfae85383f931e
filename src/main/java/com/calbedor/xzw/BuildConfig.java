package com.calbedor.xzw;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.calbedor.xzw";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 210;
    public static final String VERSION_NAME = "2.1.0";
}
