/*
 * Collects a nine-character invite code in a centered dialog and checks it with the server. A
 * TextWatcher enables the commit button only at exactly nine characters and shows a clear button
 * whenever text is present. Commit strips spaces, shows progress and calls validateInviteCode. A
 * true entry dismisses the dialog and posts the code on the "event_show_register_dialog" bus; a
 * failure shows the message and marks the field with an error background until the next edit.
 * InviteDialog_ViewBinding fills the fields, and the host activity must be an XActivity.
 */
package com.dalnetra.module_login.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.ui.XActivity;
import com.dalnetra.module_base.ui.XDialogFragment;
import com.dalnetra.module_login.R;
import com.dalnetra.module_login.R2;
import com.dalnetra.module_login.api.LoginApi;
import com.dalnetra.module_login.param.InviteCodeParam;

import me.dkzwm.widget.fet.FormattedEditText;

public class InviteDialog extends XDialogFragment {

    @BindView(R2.id.invite_code_edt)                  FormattedEditText invite_code_edt;
    @BindView(R2.id.commit_btn)                       TextView          commit_btn;
    @BindView(R2.id.invite_code_edit_close_btn)       ImageView         invite_code_edit_close_btn;
    @BindView(R2.id.invite_edt_container)             View              invite_edt_container;

    private TextWatcher textWatcher;
    private Dialog dialog = null;

    @Override
    protected Dialog createDialog() {
        // The dialog is built once and cached, so later calls return the same instance.
        if (null != dialog) return dialog;

        dialog = new Dialog(getContext(), R.style.CenterDialogStyle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.login_invite_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        setCancelable(false);

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit resets the error background that onError may have set.
                invite_edt_container.setBackgroundResource(R.drawable.login_reg_edit_shape);
                String inviteCode = invite_code_edt.getText().toString();
                if (!TextUtils.isEmpty(inviteCode)) {
                    invite_code_edit_close_btn.setVisibility(View.VISIBLE);
                    // The length is measured on the text as shown, before commit removes spaces.
                    // Any other length, such as eight or ten, disables commit.
                    if (inviteCode.length() == 9) {
                        commit_btn.setEnabled(true);
                    } else {
                        commit_btn.setEnabled(false);
                    }
                } else {
                    commit_btn.setEnabled(false);
                    invite_code_edit_close_btn.setVisibility(View.GONE);
                }
            }
        };
        invite_code_edt.addTextChangedListener(textWatcher);
    }

    /**
     * Checks only for empty text, not for the nine-character rule.
     */
    private boolean isEmpty() {
        return TextUtils.isEmpty(invite_code_edt.getText().toString());
    }

    @OnClick({R2.id.commit_btn, R2.id.close_btn, R2.id.invite_code_edit_close_btn})
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.commit_btn == viewId) {
            commit();
        } else if (R.id.close_btn == viewId) {
            dismissAllowingStateLoss();
        } else if (R.id.invite_code_edit_close_btn == viewId) {
            // Clearing the text fires the watcher, which disables commit and hides this button.
            invite_code_edt.getText().clear();
        }
    }

    private void commit() {
        // Skipped once the fragment is detached, since the toasts and the progress dialog need the
        // host activity.
        if (getActivity() == null)  return;

        if (isEmpty()) {
            ((XActivity)getActivity()).showErrorToast("请输入正确的邀请码");
            return;
        }

        ((XActivity)getActivity()).showProgressDialog();

        // For example, "123 456 789" becomes "123456789" before it is sent.
        final String inviteCode = invite_code_edt.getText().toString().replace(" ", "");

        InviteCodeParam inviteCodeParam = new InviteCodeParam();
        inviteCodeParam.setInviteCode(inviteCode);

        // The request body is the code wrapped in InviteCodeParam and is sent with a JSON content
        // type.
        RequestServer.getInstance().getApiService(LoginApi.class).validateInviteCode("application/json", inviteCodeParam).observe(viewModel, new SimpleCallback<CommonEntry<Boolean>>() {
            @Override
            public void onSuccess(CommonEntry<Boolean> response) {
                // Only an entry equal to Boolean.TRUE passes; a null response, a null entry or
                // false shows the error toast.
                if (response != null && Boolean.TRUE.equals(response.getEntry())) {
                    // 邀请码验证成功
                    ((XActivity)getActivity()).hideProgressDialog();
                    dismissAllowingStateLoss();
                    // Posted after dismissing, carrying the stripped code.
                    LiveEventBus.get("event_show_register_dialog").post(inviteCode);
                } else {
                    ((XActivity)getActivity()).showErrorToast("系统错误");
                }
            }

            @Override
            public void onError(ExceptionHandler.ResponseThrowable e) {
                ((XActivity)getActivity()).showErrorToast(e.getMessage());
                // The field stays marked until the next edit resets it in afterTextChanged.
                invite_edt_container.setBackgroundResource(R.drawable.login_invite_edit_error_shape);
            }
        });
    }

}
