package com.brivirix.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 203103;
    public static final String VERSION_NAME = "203.103";
    public static final boolean IS_SNAPSHOT = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.brivirix.sdk";
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.brivirix.sdk";
}
