package com.torvabex.wbcapsule;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torvabex.wbcapsule";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 26;

  public static final String VERSION_NAME = "1.2307.3";

  public static final boolean MOCK = false;

  public static final boolean REMOTE_LOG_ENABLED = true;
}
