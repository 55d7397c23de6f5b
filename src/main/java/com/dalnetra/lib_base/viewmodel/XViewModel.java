/*
 * Keeps its own LifecycleRegistry and feeds it every event of the owner passed to injectLifecycle
 * through the mirror observer, so observers registered against this view model follow that owner's
 * state.
 */
package com.dalnetra.lib_base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A view model that is also a lifecycle owner: its lifecycle follows the owner given to
 * injectLifecycle (a page, a fragment, a dialog), so whatever is observed with it stops when that
 * owner is destroyed.
 */
public class XViewModel extends AndroidViewModel implements LifecycleObserver, LifecycleOwner {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private final LifecycleEventObserver mirror = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Forwarding each event moves the registry through the same states in order, ending in
            // DESTROYED together with the owner.
            lifecycleRegistry.handleLifecycleEvent(event);
        }
    };

    public XViewModel(@NonNull Application application) {
        super(application);
    }

    public void injectLifecycle(LifecycleOwner owner) {
        // A newly added observer is first sent the events that bring it to the owner's current
        // state, so injecting into an already resumed page still brings the registry up to
        // RESUMED.
        owner.getLifecycle().addObserver(mirror);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
