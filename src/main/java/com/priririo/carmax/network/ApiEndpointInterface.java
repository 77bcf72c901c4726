/*
 * Declares every server call as a Retrofit 1 method. HttpRequest turns the interface into a
 * working service, and each annotation's path from Apis is appended to the endpoint. All calls are
 * asynchronous: the last parameter is a Callback that receives either the Gson-decoded body or the
 * raw Response, or else a RetrofitError. Each @Query value becomes a parameter in the request URL.
 */
package com.priririo.carmax.network;

import com.priririo.carmax.model.AboutUs;
import com.priririo.carmax.model.Brand;
import com.priririo.carmax.model.Car;
import com.priririo.carmax.model.ContactUs;
import com.priririo.carmax.model.Model;
import com.priririo.carmax.model.Promo;
import com.priririo.carmax.model.User;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedString;

public interface ApiEndpointInterface {

    /**
     * This call returns a raw Response, so callers must read and parse the body themselves. The
     * list-typed calls, by contrast, are decoded by Gson.
     */
    @GET(Apis.BRANDS)
    void getBrands(Callback<Response> callback);

    /**
     * The path comes from ADD_PUSH, which names its own host instead of building on WEB_SITE. type
     * is sent as a number beside the device token.
     */
    @GET(Apis.ADD_PUSH)
    void addDeviceToPush(@Query("device") final String deviceToken,
                         @Query("type") final long type, Callback<Response> callback);

    @GET(Apis.PROMO_SPLASH)
    void getPromoSplash(Callback<ArrayList<Promo>> callback);

    @GET(Apis.PROMO)
    void getPromo(Callback<ArrayList<Promo>> callback);

    @GET(Apis.ALL_BRANDS)
    void getAllBrands(Callback<ArrayList<Brand>> callback);

    /**
     * The query key here is "Brand" with a capital B, while getCarsByCategory sends "brand". Copy
     * each key exactly as written.
     */
    @GET(Apis.MODELS_BY_BRAND)
    void getModelsByBrand(@Query("Brand") String brandName, Callback<ArrayList<Model>> callback);

    @GET(Apis.CAR_BY_CATEGORY)
    void getCarsByCategory(@Query("brand") String carbrand, Callback<ArrayList<Car>> callback);

    @GET(Apis.RECENTLY_ADDED)
    void getRecentlyAdded(Callback<ArrayList<Car>> callback);

    @GET(Apis.SUBMIT_SEARCH)
    void submitSearch(@Query("Brand") String brandName,
                      @Query("Model") String modelName,
                      @Query("NoOfDoors") String noOfDoors,
                      @Query("Color") String color,
                      @Query("EngineMin") String engineMin,
                      @Query("EngineMax") String engineMax,
                      @Query("YearMin") String yearMin,
                      @Query("YearMax") String yearMax,
                      @Query("PriceMin") String priceMin,
                      @Query("PriceMax") String priceMax,
                      @Query("NoOfCylinderMin") String noOfCylinderMin,
                      @Query("NoOfCylinderMax") String noOfCylinderMax,
                      Callback<ArrayList<Car>> callback);

    @GET(Apis.BASIC_SEARCH)
    void basicSearch(@Query("q") String query, Callback<ArrayList<Car>> callback);

    @GET(Apis.ABOUT_US)
    void getAboutUs(Callback<ArrayList<AboutUs>> callback);

    @GET(Apis.NEWS_LETTER_EMAILS)
    void subscribeEmail(@Query("email") final String email, Callback<Response> callback);

    @GET(Apis.NEWS_LETTER_MOBILE)
    void subscribeMobile(@Query("mobile") final String mobile, Callback<Response> callback);

    /**
     * The password goes out under the key "pass", while register sends it under "password".
     */
    @GET(Apis.LOGIN)
    void login(@Query("email") String email,
               @Query("pass") String password, Callback<ArrayList<User>> callback);

    @GET(Apis.REGISTER)
    void register(@Query("username") String username,
                  @Query("password") String password,
                  @Query("gender") String gender,
                  @Query("address") String address,
                  @Query("name") String name,
                  @Query("email") String email,
                  @Query("mobile") String mobile,
                  Callback<ArrayList<User>> callback);

    @GET(Apis.CONTACT_US)
    void getContact(Callback<ArrayList<ContactUs>> callback);

    /**
     * The two longs are sent as "id" and "usedcarid". testDrive uses the same two keys.
     */
    @GET(Apis.BOOKING)
    void booking(@Query("id") long id,
                 @Query("usedcarid") long carId,
                 Callback<Response> callback);

    @GET(Apis.TEST_DRIVE)
    void testDrive(@Query("id") long id,
                   @Query("usedcarid") long carId,
                   Callback<Response> callback);

    @GET(Apis.FEEDBACK)
    void feedback(@Query("name") String name,
                  @Query("email") String email,
                  @Query("mobile") String mobile,
                  @Query("comment") String comment,
                  Callback<Response> callback);

    @Multipart
    @POST(Apis.SELL_MY_CAR)
    void sellMyCar(@Part("Brand") String brandName,
                   @Part("Model") String modelName,
                   @Part("NoOfDoors") String doors,
                   @Part("Color") String color,
                   @Part("Engine") String engine,
                   @Part("Year") String year,
                   @Part("Price") String price,
                   @Part("NoOfCylinder") String cylinder,
                   @Part("UserId") long userID,
                   @Part("filename") String fileName,
                   @Part("image") TypedString base64Image, Callback<Response> callback);

}
