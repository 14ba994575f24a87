package com.brimeto.base;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.brimeto.base";
    @Deprecated
    public static final String APPLICATION_ID = "com.brimeto.base";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 203103;
    public static final String VERSION_NAME = "203.103";
    public static final String BUILD_TYPE_TEST = "test";
    public static final boolean FEATURE_FLAG = false;
    public static final int BUILD_NUMBER = 5885;
}
