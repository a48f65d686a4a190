/*
 * Constants read across the app: API and tracker base URLs with path fragments, numeric ids, the
 * User-Agent value, a client name, a currency label and policy page links. Both Retrofit builders
 * here send userAgent as a header, and the upload client also uses urlGlobal as its base URL.
 */
package com.zenrotia.application;

public class AppConst {
    public static final String GCM_SENDER = "YOUR_GCM_SENDER_ID"; //Project id for firebase


    public static final int departmentId = 132;
    public static final String part_login = "shop";
    public static final String host = "shop.example";
    public static final String AppName = "Shop.example";
    public static final String urlController = null;
    public static final String urlGlobal = "https://my.shop.example";
    public static final String urlGlobal_Statistic = "https://tracker.shop.example";
    public static final String urlVersion = "/v1";
    public static final String urlApi = "/api/_/";
    public static final String urlRegions = "/remote/region/load_regions";

    public static final int IssueAndBugId = 141;

    public static final String userAgent = "shopCabinet-android";

    public static final String B2CName = "example.shop.b2c";

    public static final String currency_package = "руб";

    public static final String PrivacyPolicy = "https://shop.example/privacy-policy";
    public static final String TermsOfUse = "https://shop.example/terms-of-use";

}
