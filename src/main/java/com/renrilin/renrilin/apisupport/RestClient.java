package com.renrilin.renrilin.apisupport;

import android.os.Handler;
import android.os.Looper;

import com.renrilin.renrilin.utils.utils;

import java.io.InputStream;
import java.util.Properties;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService on the API base URL: the system property api.base.url when set, else
 * api.base.url of api.properties. Callbacks run on the main thread.
 */
public class RestClient {

    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static String getBaseUrl() {
        String url = System.getProperty("api.base.url");
        if (url == null || url.isEmpty()) {
            Properties properties = new Properties();
            try (InputStream in = RestClient.class.getResourceAsStream("/api.properties")) {
                properties.load(in);
            } catch (Exception e) {
                throw new IllegalStateException("api.properties not readable", e);
            }
            url = properties.getProperty("api.base.url");
        }
        url = url.endsWith("/") ? url : url + "/";
        utils.setBaseUrl(url);
        return url;
    }

    private static synchronized ApiService create() {
        String url = getBaseUrl();
        if (!url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit.create(ApiService.class);
    }

    // calls with the "authtoken" header (bare token) and those without a token
    public static ApiService getService() {
        return create();
    }

    // calls with the "Authorization" header ("Bearer " + token)
    public static ApiService getService1() {
        return create();
    }
}
