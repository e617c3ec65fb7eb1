package com.ralrovex.turkishhome.BackEnd;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The back end's base URL is the "backend.url" system
 * property, by default the back-end stand-in on this machine.
 */
public class InitializeRetrofit {
    private static InitializeRetrofit instance;
    private JsonPlaceHolder jsonPlaceHolder;

    private InitializeRetrofit() {
        final Handler main = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "http://127.0.0.1:8080/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers are handed on on the main thread, as the screens fill their views there.
                .callbackExecutor(main::post)
                .build();
        jsonPlaceHolder = retrofit.create(JsonPlaceHolder.class);
    }

    public static synchronized InitializeRetrofit getInstance() {
        if (instance == null) {
            instance = new InitializeRetrofit();
        }
        return instance;
    }

    public JsonPlaceHolder getJsonPlaceHolder() {
        return jsonPlaceHolder;
    }
}
