package com.alreno.game.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.alreno.game.main";

  @Deprecated
  public static final String PACKAGE_NAME = "com.alreno.game.main";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "product";

  public static final int VERSION_CODE = 203103;

  public static final String VERSION_NAME = "203.103";

  public static final boolean LOG_ENABLED = false;
}
