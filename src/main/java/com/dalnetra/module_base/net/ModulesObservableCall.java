/*
 * Wraps a Retrofit Call so that callers get a SimpleCallback instead of Retrofit's Callback.
 * observe enqueues the call, sorts each outcome into success or error, and posts the callback to
 * the main looper. The owner's lifecycle is checked only at that posted moment. A Retrofit Call
 * can be enqueued only once, so each instance serves a single observe.
 */
package com.dalnetra.module_base.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One request of an Api interface. observe sends it and delivers the result on the main thread:
 * an envelope with success false, an HTTP error or an I/O error goes to onError. With an owner,
 * nothing is delivered once the owner is destroyed.
 */
public class ModulesObservableCall<T> {

    private final Call<T> call;

    public ModulesObservableCall(Call<T> call) {
        this.call = call;
    }

    public void observe(SimpleCallback<T> callback) {
        // With no owner, the callback always runs.
        observe(null, callback);
    }

    public void observe(final LifecycleOwner owner, final SimpleCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                T body = response.body();
                // A non-2xx status becomes an error that carries the Response inside an
                // HttpException.
                if (!response.isSuccessful()) {
                    deliverError(owner, callback, new HttpException(response));
                } else if (body instanceof CommonEntry && !((CommonEntry<?>) body).isSuccess()) {
                    CommonEntry<?> entry = (CommonEntry<?>) body;
                    ExceptionHandler.ResponseThrowable throwable = new ExceptionHandler.ResponseThrowable(null, entry.getCode());
                    throwable.message = entry.getMessage();
                    deliverError(owner, callback, throwable);
                } else {
                    // Success posts the raw body, which can be null for an empty response.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (alive(owner)) {
                            callback.onSuccess(body);
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                deliverError(owner, callback, t);
            }
        });
    }

    private void deliverError(LifecycleOwner owner, SimpleCallback<T> callback, Throwable t) {
        // The conversion runs on the thread Retrofit calls back on; only the delivery is posted to
        // the main thread.
        ExceptionHandler.ResponseThrowable throwable = ExceptionHandler.handleException(t);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (alive(owner)) {
                callback.onError(throwable);
            }
        });
    }

    private static boolean alive(LifecycleOwner owner) {
        // Checked when the post runs: if the owner is destroyed after the response but before
        // delivery, neither onSuccess nor onError is called.
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
