package com.calsario;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calsario";
  @Deprecated
  public static final String APPLICATION_ID = "com.calsario";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 203103;
  public static final String VERSION_NAME = "203.103";
  public static final boolean isTestBuild = false;
}
