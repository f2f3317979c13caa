package com.peltara.servicemodule.http;

import android.content.Context;

import com.peltara.servicemodule.http.base.HttpClient;
import com.peltara.servicemodule.http.base.HttpParams;
import com.peltara.servicemodule.http.base.HttpResult;
import com.peltara.servicemodule.http.lisener.IHttpService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the API facades: Retrofit over the shared HttpClient, Gson bodies, RxJava 1 calls.
 */
public class BaseHttpService implements IHttpService {

    /**
     * The base URL must end with "/".
     */
    protected static Retrofit getRetrofit(Context context, HttpParams httpParams, boolean isDebugMode) {
        return new Retrofit.Builder()
                .baseUrl(httpParams.getBaseUrl())
                .client(HttpClient.get(context, httpParams, isDebugMode))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Requests run on io and answers arrive on the main thread. A success envelope gives its data
     * (which may be null); any other gives an error whose message is the server's msg.
     */
    protected <T> Observable.Transformer<HttpResult<T>, T> lifts() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result.data)
                        : Observable.<T>error(new RuntimeException(result.msg)))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
