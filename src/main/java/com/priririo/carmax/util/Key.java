/*
 * Declares the string names under which values are stored and looked up. Every value here is
 * distinct, so no two keys collide. Each field is a compile-time constant, so its value is copied
 * into any class that uses it; changing a value means recompiling those classes.
 */
package com.priririo.carmax.util;

public class Key {

    public static final String REQUEST_CODE = "requestCode";

    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    public static final String QUERY = "query";
    public static final String COLOR = "color";
    public static final String DOORS = "doors";
    public static final String ENGINE = "engine";
    public static final String CYLINDER = "cylinder";
    public static final String TRANSMISSION = "transmission";
    public static final String BODY_STYLE = "bodyStyle";
    public static final String YEAR = "year";
    public static final String PRICE = "price";

    /**
     * Range bounds come in Min/Max pairs built by adding the suffix to the base key, e.g. ENGINE
     * "engine" gives "engineMin" and "engineMax"; the cylinder, year and price pairs follow the
     * same pattern.
     */
    public static final String ENGINE_MIN = "engineMin";
    public static final String ENGINE_MAX = "engineMax";
    public static final String CYLINDER_MIN = "cylinderMin";
    public static final String CYLINDER_MAX = "cylinderMax";
    public static final String YEAR_MIN = "yearMin";
    public static final String YEAR_MAX = "yearMax";
    public static final String PRICE_MIN = "priceMin";
    public static final String PRICE_MAX = "priceMax";
    public static final String MILEAGE = "mileage";
    public static final String INTERIOR_COLOR = "interiorColor";
    /**
     * The number is part of each string, and these five keys use an underscore, unlike the
     * camel-case keys around them.
     */
    public static final String IMAGE_1 = "image_1";
    public static final String IMAGE_2 = "image_2";
    public static final String IMAGE_3 = "image_3";
    public static final String IMAGE_4 = "image_4";
    public static final String IMAGE_5 = "image_5";
    public static final String DATA = "data";
    /**
     * The value starts with an upper-case L, unlike every other key here; string comparison is
     * case-sensitive, so "language" would not match it.
     */
    public static final String LANGUAGE = "Language";

    public static final String ID = "id";
    public static final String POSITION = "position";
    public static final String USER_NAME = "userName";
    public static final String PASSWORD = "password";
    public static final String GENDER = "gender";
    public static final String MOBILE = "mobile";
    public static final String EMAIL = "email";
    public static final String ADDRESS = "address";
    public static final String CAR = "car";
    public static final String SEARCH_TYPE = "searchType";
    public static final String BACK_TO_DETAILS = "backToDetails";
    public static final String NAME = "name";
    public static final String PROMO_LIST = "promoList";

    /**
     * The class has only static fields and no state, so nothing needs creating or initialising
     * before these keys are read.
     */
    public static final String IS_LOGIN = "isLogin";
}
