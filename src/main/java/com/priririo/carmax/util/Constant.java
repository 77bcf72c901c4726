/*
 * Holds fixed values as compile-time constants: three top-level strings, plus nested interfaces of
 * phone numbers, search type names and integer request codes. Interface fields are implicitly
 * public, static and final.
 */
package com.priririo.carmax.util;

public class Constant {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    public interface CarMaxPhones {
        String phone1 = "+965 5555 0101";
        String phone2 = "+965 5555 0102";
        String phone3 = "+965 5555 0103";
    }

    public interface SearchTypes {
        String SEARCH_BRANDS = "searchBrand";
        String SEARCH_BASIC = "searchBasic";
        String SEARCH_SUBMIT = "searchSubmit";
    }

    /**
     * Each code from 1 to 16 is used exactly once, so no two can be confused; a new code must take
     * an unused value such as 17.
     */
    public interface RequestCode {
        int BRAND = 1;
        int MODEL = 2;
        int NO_OF_DOORS = 3;
        int COLOR = 4;
        int ENGINE_MIN = 5;
        int ENGINE_MAX = 6;
        int YEAR_MIN = 7;
        int YEAR_MAX = 8;
        int NO_CYLINDER_MIN = 9;
        int NO_CYLINDER_MAX = 10;
        int ENGINE = 11;
        int YEAR = 12;
        int CYLINDER = 13;
        int NO_OF_DOORS_TRADE = 14;
        int COLOR_TRADE = 15;
        int IMAGE = 16;
    }
}
