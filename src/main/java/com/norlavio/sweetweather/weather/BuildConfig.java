package com.norlavio.sweetweather.weather;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.norlavio.sweetweather.weather";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "product";

  public static final int VERSION_CODE = 203103;

  public static final String VERSION_NAME = "203.103";

  public static final boolean IS_TEST = false;

  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.norlavio.sweetweather.weather";
}
