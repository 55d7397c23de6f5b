/*
 * Adds three things to BaseDialogFragment: the context from onAttach, an XViewModel made in
 * onCreate and scoped to this fragment, and ButterKnife binding against the dialog's views, undone
 * in onDestroyView. The view model class is always XViewModel itself, never a subclass.
 */
package com.dalnetra.module_base.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_live.BaseDialogFragment;

/**
 * A BaseDialogFragment with a view model following it and its dialog's views bound before
 * initActivityCreated runs.
 */
public abstract class XDialogFragment extends BaseDialogFragment {

    protected Context mContext;
    protected XViewModel viewModel;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, before any view exists, so it is ready when the dialog's views are
        // bound.
        viewModel = getViewModel();
        viewModel.injectLifecycle(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Bound against getDialog() because the views live in the dialog's window rather than in a
        // fragment view.
        unbinder = ButterKnife.bind(this, getDialog());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unbinding so a later onDestroyView does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public XViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(requireActivity().getApplication())).get(XViewModel.class);
        }
        return viewModel;
    }
}
