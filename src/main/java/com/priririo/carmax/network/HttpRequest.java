/*
 * Builds a single Retrofit adapter when the class loads. It exposes the ApiEndpointInterface
 * service, which every caller shares through getInstance.
 */
package com.priririo.carmax.network;

import retrofit.RestAdapter;

public class HttpRequest extends RestAdapter.Builder {

    private static HttpRequest ourInstance = new HttpRequest();

    public final ApiEndpointInterface apiService;

    public static HttpRequest getInstance() {
        return ourInstance;
    }

    private HttpRequest() {
        // Logging is set to NONE, so this adapter never prints request URLs or bodies.
        final RestAdapter restAdapter =
                setEndpoint(Apis.MAIN_URL)
                        .setLogLevel(RestAdapter.LogLevel.NONE)
                        .build();

        apiService = restAdapter.create(ApiEndpointInterface.class);
    }
}
