package com.dm.cyzz.pushdh;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyzz.sj49you";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_49you_forHun";
  public static final int VERSION_CODE = 322;
  public static final String VERSION_NAME = "2.1";
  public static final boolean LOG_DEBUG = false;
}
