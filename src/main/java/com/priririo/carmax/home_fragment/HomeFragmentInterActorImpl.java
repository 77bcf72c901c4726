/*
 * Fetches the brand list over the network and turns it into Brand objects for the home screen
 * presenter. The raw response body is read as a string and parsed as a JSON object whose keys each
 * map to one brand object, and Gson maps each value to a Brand. The listener gets the list with a
 * null error on success, or a null list with a RetrofitError when the request, the body read or
 * the JSON parsing fails.
 */
package com.priririo.carmax.home_fragment;

import com.priririo.carmax.model.Brand;
import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeFragmentInterActorImpl implements HomeFragmentInterActor {

    @Override
    public void getBrands(final HomeFragmentOnFinishedListener onFinishedListener) {
        HttpRequest.getInstance().apiService.getBrands(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                ArrayList<Brand> brandArrayList = new ArrayList<>();
                try {
                    // The callback is typed to the raw Response, so the body stream is read by
                    // hand; an IOException here is reported to the listener as a network error.
                    String responseString = Util.getStringFromInputStream(response.getBody().in());
                    JSONObject parent = new JSONObject(responseString);
                    Iterator<String> keysItr = parent.keys();
                    while (keysItr.hasNext()) {
                        String key = keysItr.next();

                        Gson gson = new Gson();
                        Brand brand = gson.fromJson(parent.getJSONObject(key).toString(), Brand.class);

                        //make Mitsubishi brand at first
                        if (key.equalsIgnoreCase("Mitsubishi")) {
                            // One key, compared ignoring case, is inserted at index 0 so that
                            // brand leads the list; every other brand is appended in the order the
                            // keys are returned.
                            brandArrayList.add(0, brand);
                        } else {
                            brandArrayList.add(brand);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onFinishedListener.onFinish(null, RetrofitError.networkError(response.getUrl(), e));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON, or a key whose value is not a JSON object, is reported as an
                    // unexpected error, and the return keeps the success call below from also
                    // running.
                    onFinishedListener.onFinish(null, RetrofitError.unexpectedError(response.getUrl(), e));
                    return;
                }
                onFinishedListener.onFinish(brandArrayList, null);
            }

            @Override
            public void failure(RetrofitError error) {
                onFinishedListener.onFinish(null, error);
            }
        });
    }
}
