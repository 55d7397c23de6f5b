/*
 * Base for bottom-anchored, full-width dialog fragments whose body comes from a subclass. onCreate
 * applies the BottomDialog theme and attaches a lifecycle-bound view model. onCreateView pins the
 * window to the bottom and wraps the subclass view from createView, after onBindView has wired it,
 * in a shared container. onStart widens the window and drops its background. showDialog replaces
 * any dialog already shown under the same tag, and showing and dismissing both tolerate state
 * loss.
 */
package com.dalnetra.module_login.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.lib_util.util.ReflectUtil;
import com.dalnetra.module_login.R;

import java.lang.reflect.Field;

public abstract class BottomDialog extends DialogFragment {

    protected XViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
        // The view model observes this fragment's lifecycle and is handed the fragment itself;
        // subclasses reach it through the protected field.
        viewModel = new XViewModel(ENV.application);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycle(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        /*获取dialog当前窗口参数*/
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null background lets the container layout's own background show, with no default
        // window frame around it.
        window.setBackgroundDrawable(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With cancelable off, back and outside taps do not dismiss, so subclasses close only by
        // calling dismiss.
        setCancelable(false);
        //取消Dialog头部，放在setContentView前面
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //获取dialog当前窗口参数
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置底部显示
        layoutParams.gravity = Gravity.BOTTOM;
        //设置宽度铺满
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        window.setAttributes(layoutParams);

        ViewGroup dialogContainer = (ViewGroup) inflater.inflate(R.layout.login_bottom_dialog_container, null, false);
        // For a dialog fragment the container argument is null, so subclasses that inflate with it
        // as root get an unattached view; the returned view must have no parent, or addView below
        // throws.
        View view = createView(inflater, container);
        onBindView(view);
        dialogContainer.addView(view);
        return dialogContainer;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup group);

    protected abstract void onBindView(View view);

    public void showDialog(AppCompatActivity activity, String tag) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment found under this tag is cast to BottomDialog, so the tag must only ever be
        // used by BottomDialog instances.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (null != fragment) {
            ((BottomDialog) fragment).dismissAllowingStateLoss();
        }

        //通过反射设置DialogFragment的内部显示状态，再以add方式提交
        try {
            // These two flags are what DialogFragment.show() sets, so setting them here lets a
            // plain add transaction stand in for show(). A null field or an access failure is
            // skipped and the add still goes ahead.
            Field dismissed = ReflectUtil.getField(DialogFragment.class, "mDismissed");
            if (dismissed != null) {
                dismissed.set(this, false);
            }
            Field shownByMe = ReflectUtil.getField(DialogFragment.class, "mShownByMe");
            if (shownByMe != null) {
                shownByMe.set(this, true);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Routing dismiss to the state-loss variant keeps it from throwing when called after the
        // activity has saved its state.
        super.dismissAllowingStateLoss();
    }

}
