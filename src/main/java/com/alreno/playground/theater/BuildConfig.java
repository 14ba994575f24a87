package com.alreno.playground.theater;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.alreno.playground.theater";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "product";

  public static final int VERSION_CODE = 203103;

  public static final String VERSION_NAME = "203.103";

  public static final boolean ALLOW_DEBUG_TOOLS = false;

  @Deprecated
  public static final String APPLICATION_ID_LEGACY = "com.alreno.playground.theater";
}
