/*
 * Builds one Retrofit client per server on first use and keeps it in a static field, so every
 * caller of the same getter shares one RequestInfoApi. All three clients parse replies with Gson
 * and return RxJava 2 types. The content and My News getters use the same base URL, yet they give
 * two separate instances.
 */
package com.calbedor.xzw.net;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The three servers the app talks to, each with its RequestInfoApi in {@link #info}: the content
 * hosts (getInstance; every request there names its whole URL), the user centre (accounts,
 * likes, favourites, history, feedback) and the "My News" boards.
 */
public class HttpMethods {

    private static final String CONTENT_URL = "http://app.portal.example/";
    /**
     * The user centre, where the login screen's captcha (app/ImageServlet) is served.
     */
    private static final String CENTER_URL = "http://user.portal.example:8085/app/";
    /**
     * The boards are made of the English, German and French channels of the content host.
     */
    private static final String MY_NEWS_URL = "http://app.portal.example/";

    private static HttpMethods instance;
    private static HttpMethods instanceCenter;
    private static HttpMethods instanceMyNews;

    public RequestInfoApi info;

    /**
     * Retrofit requires the base URL to end in "/", which all three constants do.
     */
    private HttpMethods(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Every call is made on an io thread, also where a caller subscribes on the main
                // thread (subscribeOn(AndroidSchedulers.mainThread())).
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        // The service interface is made once here and reused for every request through info.
        info = retrofit.create(RequestInfoApi.class);
    }

    /**
     * synchronized, so two threads asking at once cannot build two clients; the same holds for the
     * other two getters.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods(CONTENT_URL);
        }
        return instance;
    }

    public static synchronized HttpMethods getInstanceCenter() {
        if (instanceCenter == null) {
            instanceCenter = new HttpMethods(CENTER_URL);
        }
        return instanceCenter;
    }

    public static synchronized HttpMethods getInstanceMyNews() {
        if (instanceMyNews == null) {
            instanceMyNews = new HttpMethods(MY_NEWS_URL);
        }
        return instanceMyNews;
    }
}
