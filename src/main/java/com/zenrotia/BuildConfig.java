package com.zenrotia;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenrotia.tiu";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tiu";

  public static final int VERSION_CODE = 135;

  public static final String VERSION_NAME = "3.4.2.12";

  public static final String API_URL = "https://my.shop.example";

  public static final String API_URL_STATIC = "https://tracker.shop.example";

  public static final String APP_NAME = "Shop.example";

  public static final String B2C_NAME = "ru.tiu.b2c";

  public static final String CURRENCY_PACKAGE = "руб";

  public static final String HOST = "shop.example";

  public static final String PART_LOGIN = "tiu";

  public static final String PRIVACY_POLICY = "https://shop.example/privacy-policy";

  public static final String STAT_URL = "https://stat.shop.example/?utm_source=c_company&utm_medium=link&utm_campaign=healthboard";

  public static final String TERM_OF_USE = "https://shop.example/terms-of-use";

  public static final String USER_AGENT = "tiuCabinet-android";
}
