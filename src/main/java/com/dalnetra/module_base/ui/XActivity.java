/*
 * Runs a fixed start-up order for every page in onCreate: layout, view binding, view model, system
 * bars, then initData, so initData can use the views and the view model. The view model class is
 * found by reflection on the page's generic superclass and obtained from ViewModelProvider, which
 * returns the same instance while the page's ViewModelStore lives. Router parameters reach
 * initData from the intent on first launch and from onSaveInstanceState after recreation. The page
 * also owns one lazily made progress dialog, which error toasts and onDestroy close.
 */
package com.dalnetra.module_base.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dalnetra.lib_base.R;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_util.toast.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base page: sets initLayoutId() as the content, binds the views, makes the view model (the
 * class named by VM), styles the bars and hands initData the router's bundle, or the saved state
 * when the page is recreated.
 */
public abstract class XActivity<VM extends XViewModel> extends AppCompatActivity {

    protected VM viewModel;
    private Dialog progressDialog;

    public abstract int initLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through overrides such as BaseListActivity.setContentView, which pick up views
        // right after the layout is set.
        setContentView(initLayoutId());
        ButterKnife.bind(this);
        // Made before initImmersionBar and initData, so both can use it.
        viewModel = getViewModel();
        viewModel.injectLifecycle(this);
        initImmersionBar();
        // Saved state takes priority. After recreation it holds the router values copied in
        // onSaveInstanceState plus the framework's own entries. On first launch it is null, and
        // the router bundle, which may also be null, is used instead.
        Bundle bundle = savedInstanceState;
        if (bundle == null && getIntent() != null) {
            bundle = getIntent().getBundleExtra(XCRrouter.ParameterField.BUNDLE);
        }
        initData(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The router's values are kept so initData gets them again when the page is recreated.
        if (getIntent() != null && getIntent().getBundleExtra(XCRrouter.ParameterField.BUNDLE) != null) {
            outState.putAll(getIntent().getBundleExtra(XCRrouter.ParameterField.BUNDLE));
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Lazy, so repeated calls return the stored field; across recreation ViewModelProvider hands
     * back the instance it already keeps for this page.
     */
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(getApplication())).get(viewModelClass(getClass()));
        }
        return viewModel;
    }

    /**
     * Override to change the bar style; onCreate calls it once, after the view model exists.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Receives the bundle chosen in onCreate, which is null when the page had neither saved state
     * nor router parameters.
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void showErrorToast(String message) {
        // An error ends the request the progress dialog stood for.
        hideProgressDialog();
        ToastUtil.showAtCenter(this, message, R.drawable.jg_hud_error);
    }

    public void showSuccess(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * The dialog is built once and reused. Back press and outside taps cannot cancel it, so
     * hideProgressDialog or an error toast must close it. Nothing is shown while the page is
     * finishing, and a call while it is already showing does nothing.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(new ProgressBar(this));
            progressDialog.setCancelable(false);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the page.
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * The view model class a page names as its type argument (XViewModel when none is named).
     */
    @SuppressWarnings("unchecked")
    static <VM extends XViewModel> Class<VM> viewModelClass(Class<?> pageClass) {
        // Walks up from the page class and returns the first type argument of a generic superclass
        // that is an XViewModel class. For P extends BaseListActivity<M>, the first step reads
        // BaseListActivity<M> and returns M. A subclass of P first sees plain P, moves up, then
        // finds M. A type variable such as BaseListActivity's own VM is not a Class, so it is
        // skipped. Only the first argument is checked.
        for (Class<?> c = pageClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && XViewModel.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<VM>) arg;
                }
            }
        }
        return (Class<VM>) XViewModel.class;
    }
}
