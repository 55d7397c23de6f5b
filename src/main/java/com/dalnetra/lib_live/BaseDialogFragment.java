/*
 * Hands dialog construction and later setup to subclasses through two hooks that the fragment
 * framework calls in order: createDialog first, then initActivityCreated.
 */
package com.dalnetra.lib_live;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose dialog is built by createDialog and set up in initActivityCreated once
 * the host activity is created.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return createDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass step, and createDialog has already run by this point, so the
        // subclass can work with the dialog.
        initActivityCreated(savedInstanceState);
    }

    protected abstract Dialog createDialog();

    protected abstract void initActivityCreated(Bundle savedInstanceState);
}
