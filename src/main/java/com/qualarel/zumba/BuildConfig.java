package com.qualarel.zumba;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meldetor.zinplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 4914;
  public static final String VERSION_NAME = "1.6.3";
  public static final String API_URL = System.getProperty("api.url", "https://api.fitness-service.example/");
  public static final boolean STAGING = false;
  public static final boolean DEV_SWITCH = false;
}
