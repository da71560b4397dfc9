package com.gartero.breezevip;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gartero.breezevip";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 34201;
  public static final String VERSION_NAME = "3.42.01";
  public static final Boolean IS_RELEASE = true;
  public static final String PATH_PREFIX = "dynalink";
}
