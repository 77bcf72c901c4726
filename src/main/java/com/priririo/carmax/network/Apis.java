/*
 * Holds the server path constants used by the ApiEndpointInterface annotations, which is why each
 * one must be a compile-time String. MAIN_URL carries only the scheme, so each path supplies its
 * host itself. Most calls build on WEB_SITE, while ADD_PUSH has its own host.
 */
package com.priririo.carmax.network;

public interface Apis {

    String MAIN_URL = "https://";
    String WEB_SITE = "/www.cardealer.example/ws";
    String ADD_PUSH = "/appvendor.example/cardealer/addPush.php";
    String SELL_MY_CAR = WEB_SITE + "/up_android.php";
    String MODELS_BY_BRAND = WEB_SITE + "/brand_models.php";
    String ALL_BRANDS = WEB_SITE + "/brands.php";
    String BRANDS = WEB_SITE + "/home.php";
    String PROMO_SPLASH = WEB_SITE + "/splash.php";
    String PROMO = WEB_SITE + "/promo.php";
    String CAR_BY_CATEGORY = WEB_SITE + "/carspercat.php";
    String RECENTLY_ADDED = WEB_SITE + "/recent.php";
    String SUBMIT_SEARCH = WEB_SITE + "/search_submit.php";
    String BASIC_SEARCH = WEB_SITE + "/search_basic.php";
    String ABOUT_US = WEB_SITE + "/aboutus.php";
    String NEWS_LETTER_EMAILS = WEB_SITE + "/newsletteremails.php";
    String NEWS_LETTER_MOBILE = WEB_SITE + "/smsmobiles.php";
    String LOGIN = WEB_SITE + "/login.php";
    String REGISTER = WEB_SITE + "/register.php";
    String CONTACT_US = WEB_SITE + "/contactus.php";
    String BOOKING = WEB_SITE + "/booking.php";
    String TEST_DRIVE = WEB_SITE + "/testdrives.php";
    String FEEDBACK = WEB_SITE + "/feedback.php";
    /**
     * Unlike the others, this constant already holds a scheme, so appending it to MAIN_URL would
     * repeat the scheme.
     */
    String FACEBOOK_URL = "https://www.facebook.com/cardealer";

}
