/*
 * Runs the fragment start-up order: the view model in onCreate, the layout in onCreateView, then
 * binding, optional bar styling and initData with the arguments in onViewCreated. The view model
 * class comes from XActivity.viewModelClass and is scoped to this fragment, so it is not shared
 * with the activity. findViewById and the toasts need a view or context at call time.
 */
package com.dalnetra.module_base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.dalnetra.lib_base.R;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_util.toast.ToastUtil;

/**
 * Base fragment: inflates initLayoutId(), binds the views, makes the view model (the class named
 * by VM) and hands initData the fragment's arguments.
 */
public abstract class XFragment<VM extends XViewModel> extends Fragment {

    protected VM viewModel;
    private Unbinder unbinder;

    public abstract int initLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel();
        viewModel.injectLifecycle(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(initLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound against the view that onCreateView returned; for BaseListFragment that is its
        // wrapping root.
        unbinder = ButterKnife.bind(this, view);
        // Off by default; a fragment turns it on by overriding immersionBarEnabled.
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
        // The arguments are null when the fragment was created without any.
        initData(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a second onDestroyView does not unbind twice; a new view is bound again in
        // onViewCreated.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(requireActivity().getApplication())).get(XActivity.<VM>viewModelClass(getClass()));
        }
        return viewModel;
    }

    public void initData(Bundle savedInstanceState) {
    }

    public View findViewById(int id) {
        // Returns null before onCreateView has returned and after the view is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }

    public boolean immersionBarEnabled() {
        return false;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Unlike XActivity.showErrorToast, this does not close a progress dialog.
     */
    public void showErrorToast(String message) {
        ToastUtil.showAtCenter(getContext(), message, R.drawable.jg_hud_error);
    }

    public void showSuccess(String message) {
        ToastUtil.show(getContext(), message);
    }
}
