/*
 * Declares the Retrofit interface for the recommendation endpoint and a factory that builds one
 * shared instance. The instance uses OkHttp with fixed timeouts, RxJava2 Observables for results
 * and Gson to decode JSON into UEverydayRecommend.
 */
package com.dravarix.game.yiju.model;

import com.dravarix.game.yiju.model.rxbean.UEverydayRecommend;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoanApi {

    /**
     * Sends recommend as a form field in a POST; callers subscribe to the Observable to run the
     * request.
     */
    @FormUrlEncoded
    @POST("product/recommend.do")
    Observable<UEverydayRecommend> recommend(@Field("recommend")String recommend);


    class Factory {
        private static LoanApi loanApi;

        public static LoanApi create() {
            // The instance is created lazily and then reused. The check is not synchronized, so
            // two threads arriving together could each build one.
            if (loanApi == null) {
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                httpClient.readTimeout(10, TimeUnit.SECONDS);
                httpClient.writeTimeout(10, TimeUnit.SECONDS);
                httpClient.connectTimeout(5, TimeUnit.SECONDS);
                Retrofit.Builder req = new Retrofit.Builder();
                req.client(httpClient.build());
                req.baseUrl("https://entertainment.service.example/api/");
                req.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                req.addConverterFactory(GsonConverterFactory.create());
                loanApi = req.build().create(LoanApi.class);
            }
            return loanApi;
        }
    }
}
