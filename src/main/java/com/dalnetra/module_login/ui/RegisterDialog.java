/*
 * Hosts the registration flow in a bottom dialog, with a pager whose adapter receives the invite
 * code and a progress line image above it. Pages change only through events posted under the
 * "event_change_reg_tab" key on the LiveEventBus, and such an event may carry either a Bundle with
 * an "index" or a bare Integer. The close button and the back key both open a confirmation prompt,
 * and that prompt's confirm button dismisses the dialog. showRegisterDialog must store the invite
 * code before the dialog is shown, because onBindView passes it to the adapter.
 */
package com.dalnetra.module_login.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnetra.lib_widget.dialog.CommonDialog;
import com.dalnetra.module_login.R;

public class RegisterDialog extends BottomDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Set by showRegisterDialog before the dialog is shown and read once in onBindView to build
     * the adapter, so reassigning it later does not reach the pages.
     */
    private String inviteCode;

    /**
     * Progress indicator: a half line while page 0 is shown and a full line on page 1.
     */
    private ImageView register_line_status;

    private RegisterViewPager register_view_pager;

    @Override
    protected void onBindView(View view) {
        View close_btn = view.findViewById(R.id.close_btn);
        register_line_status = view.findViewById(R.id.register_line_status);
        register_view_pager = view.findViewById(R.id.register_view_pager);
        register_view_pager.setOffscreenPageLimit(2);
        register_view_pager.setAdapter(new RegisterFragmentAdapter(getChildFragmentManager(), inviteCode));
        close_btn.setOnClickListener(this);
        initViewObservable();

        // The key listener goes on the underlying Dialog so that onKey sees the back key and can
        // consume it before the dialog closes.
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.login_register_main_page, container);
    }

    private void initViewObservable() {
        // The observer is tied to this dialog's lifecycle, so tab changes are only applied while
        // the dialog is alive.
        LiveEventBus.get("event_change_reg_tab", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                // RegisterOneFragment posts a Bundle with "index" 1, and an Integer payload is
                // handled the same way. Any index other than 0 or 1 still moves the pager but
                // leaves the line image as it was.
                if (obj instanceof Bundle) {
                    Bundle bundle = (Bundle) obj;
                    int index = bundle.getInt("index");
                    register_view_pager.setCurrentItem(index, true);
                    if (index == 0) {
                        register_line_status.setImageResource(R.drawable.login_reg_line_half);
                    } else if (1 == index) {
                        register_line_status.setImageResource(R.drawable.login_reg_line_all);
                    }
                } else if (obj instanceof Integer) {
                    Integer index = (Integer) obj;
                    register_view_pager.setCurrentItem(index, true);
                    if (index == 0) {
                        register_line_status.setImageResource(R.drawable.login_reg_line_half);
                    } else if (1 == index) {
                        register_line_status.setImageResource(R.drawable.login_reg_line_all);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.close_btn == id) {
            showTipsAlert();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the dialog closes only through the
        // confirmation prompt. Other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTipsAlert();
            return true;
        }
        return false;
    }

    /**
     * Only the confirm button gets a listener, and that listener dismisses this dialog. The cancel
     * button is labelled but is given no listener here.
     */
    private void showTipsAlert() {
        CommonDialog dialog = CommonDialog.newInstance().setTitleText("提示")
                .setBodyText("确定要结束注册流程吗？")
                .setCommonButtonText("确定")
                .setLeftButtonText("取消")
                .setCommonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterDialog.this.dismiss();
                    }
                });
        dialog.setLeftButtonTextColor(Color.parseColor("#ff007aff"));
        dialog.setRightButtonTextColor(Color.parseColor("#ff007aff"));
        dialog.showDialog(getActivity());
    }

    public void showRegisterDialog(AppCompatActivity activity, String inviteCode) {
        this.inviteCode = inviteCode;
        super.showDialog(activity, "register");
    }

}
