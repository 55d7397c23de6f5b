/*
 * Hands out Api implementations from one lazily built Retrofit that shares a single OkHttpClient
 * with 15-second connect and read timeouts. getApiService rebuilds Retrofit whenever ENV.baseUrl
 * no longer matches. The adapter factory makes any Api method declared as ModulesObservableCall<X>
 * return a wrapper around Retrofit's Call, with the body parsed as X.
 */
package com.dalnetra.module_base.net;

import androidx.annotation.Nullable;

import com.dalnetra.lib_util.config.ENV;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit: the Api interfaces on ENV.baseUrl with Gson, their methods returning
 * ModulesObservableCall. A changed ENV.baseUrl takes effect on the next getApiService.
 */
public class RequestServer {

    /**
     * Created eagerly; every caller shares the same client and its connection pool.
     */
    private static final RequestServer INSTANCE = new RequestServer();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private Retrofit retrofit;

    public static RequestServer getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so that the check and rebuild of retrofit happen as one step for all threads.
     */
    public synchronized <T> T getApiService(Class<T> service) {
        // Compares the string form of Retrofit's base URL with ENV.baseUrl. Retrofit requires a
        // base URL that ends in '/'.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ENV.baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ENV.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new ObservableCallAdapterFactory())
                    .build();
        }
        // Each call makes a new proxy. Interfaces created before a base URL change keep the old
        // URL.
        return retrofit.create(service);
    }

    /**
     * Adapts Api methods that return ModulesObservableCall<X>.
     */
    private static class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Nullable
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapter factories, for example for
            // methods that return a plain Call.
            if (getRawType(returnType) != ModulesObservableCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For ModulesObservableCall<CommonEntry<Boolean>> this is CommonEntry<Boolean>, the
            // type Gson reads the body into.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ModulesObservableCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ModulesObservableCall<Object> adapt(Call<Object> call) {
                    // Only wraps the call; nothing is sent until observe is called.
                    return new ModulesObservableCall<>(call);
                }
            };
        }
    }
}
