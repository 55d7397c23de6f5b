/*
 * This is the first registration page. It collects a phone number and a 4-character SMS code, asks
 * the server to send that code, and hands the entries on to the second page. Two watchers keep the
 * buttons in step with the input. The phone watcher formats the number, shows or hides the clear
 * icon and toggles the get-code button, and both watchers enable next_btn only while checkValidate
 * passes. A successful code request starts a 60-second countdown and detaches the phone watcher
 * until the countdown ends. next posts a Bundle on "event_change_reg_tab", which RegisterDialog
 * turns into a switch to page 1.
 */
package com.dalnetra.module_login.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_util.DeviceUtil;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.ui.XFragment;
import com.dalnetra.module_login.R;
import com.dalnetra.module_login.R2;
import com.dalnetra.module_login.api.LoginApi;
import com.dalnetra.module_login.param.SendCodeParam;

public class RegisterOneFragment extends XFragment<XViewModel> {

    public static RegisterOneFragment newInstance(String inviteCode) {
        RegisterOneFragment fragment = new RegisterOneFragment();
        Bundle args = new Bundle();
        args.putString("inviteCode", inviteCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be exactly 8 characters for checkValidate to pass. It is sent with the code request and
     * with the next-page Bundle, and initData assigns it only from a saved instance state.
     */
    private String inviteCode;

    @Override
    public int initLayoutId() {
        return R.layout.login_register_one_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a non-null saved state overwrites inviteCode; on a first creation the field keeps
        // its current value.
        if (savedInstanceState != null) {
            inviteCode = savedInstanceState.getString("inviteCode");
        }

        phone_edt.addTextChangedListener(phoneNumberFormattingTextWatcher);
        // textWatcher is attached only to the code field. Phone edits reach the same next_btn
        // check through the formatting watcher.
        validate_code_edt.addTextChangedListener(textWatcher);
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passing false means typing never raises error toasts; it only toggles the button.
            if (checkValidate(false)) {
                next_btn.setEnabled(true);
            } else {
                next_btn.setEnabled(false);
            }
        }
    };

    private PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher = new PhoneNumberFormattingTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The superclass call formats the number, so the checks below read the already
            // formatted text.
            super.afterTextChanged(s);

            if (isPhoneEmpty()) {
                phone_edit_close_btn.setVisibility(View.GONE);
            } else {
                phone_edit_close_btn.setVisibility(View.VISIBLE);
            }

            // checkPhone counts the characters of the formatted text, separators included.
            if (checkPhone(false)) {
                get_code_btn.setTextColor(Color.parseColor("#F20000"));
                get_code_btn.setEnabled(true);
            } else {
                get_code_btn.setTextColor(Color.parseColor("#CCCCCC"));
                get_code_btn.setEnabled(false);
            }

            if (checkValidate(false)) {
                next_btn.setEnabled(true);
            } else {
                next_btn.setEnabled(false);
            }
        }
    };

    @BindView(R2.id.phone_edt)
    EditText phone_edt;

    @BindView(R2.id.validate_code_edt)
    EditText validate_code_edt;

    @BindView(R2.id.get_code_btn)
    TextView get_code_btn;

    @BindView(R2.id.next_btn)
    carbon.widget.TextView next_btn;

    @BindView(R2.id.phone_edit_close_btn)
    ImageView phone_edit_close_btn;

    @OnClick(value = {R2.id.next_btn, R2.id.get_code_btn, R2.id.phone_edit_close_btn})
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.next_btn == viewId) {
            next();
        } else if (R.id.get_code_btn == viewId) {
            getValidateCode();
        } else if (R.id.phone_edit_close_btn == viewId) {
            // While the phone watcher is attached, clearing the text triggers it, which hides this
            // icon and disables both buttons.
            phone_edt.getText().clear();
        }
    }

    private void getValidateCode() {
        if (!checkPhone(true)) {
            showErrorToast("请输入正确的手机号码");
            return;
        }

        SendCodeParam param = new SendCodeParam();
        // Spaces inserted by the formatter are stripped before sending, so "138 1234 5678" becomes
        // "13812345678".
        param.setMobile(phone_edt.getText().toString().replace(" ", ""));
        param.setDeviceId(DeviceUtil.generateDeviceId(ENV.application));
        param.setInviteCode(inviteCode);

        RequestServer.getInstance().getApiService(LoginApi.class)
                .sendValidateCode4Reg("application/json", param)
                .observe(viewModel, new SimpleCallback<CommonEntry<Boolean>>() {
                    @Override
                    public void onSuccess(CommonEntry<Boolean> data) {
                        // Only an entry equal to Boolean.TRUE counts as sent. A null body, a null
                        // entry or a false entry all show the failure toast.
                        if (data != null && Boolean.TRUE.equals(data.getEntry())) {
                            showSuccess("获取验证码成功");
                            downTimer.start();
                            // Detaching the phone watcher keeps the countdown's disabled state in
                            // place; otherwise the watcher's afterTextChanged would re-enable
                            // get_code_btn on the next phone edit. onFinish attaches it again.
                            phone_edt.removeTextChangedListener(phoneNumberFormattingTextWatcher);
                        } else {
                            showErrorToast("获取验证码失败");
                        }
                    }

                    @Override
                    public void onError(ExceptionHandler.ResponseThrowable throwable) {
                        showErrorToast(throwable.getMessage());
                    }
                });
    }

    private void next() {
        // With isCheck true, a toast is shown for the first rule that fails, checked in order:
        // phone, then code, then invite code.
        if (!checkValidate(true)) {
            return;
        }

        // The phone goes out as displayed, formatting included, unlike getValidateCode, which
        // strips the spaces.
        String phone = phone_edt.getText().toString();
        String validateCode = validate_code_edt.getText().toString();

        Bundle bundle = new Bundle();
        // Index 1 makes RegisterDialog show the second page and the full progress line.
        bundle.putInt("index", 1);
        bundle.putString("mobile", phone);
        bundle.putString("validateCode", validateCode);
        bundle.putString("inviteCode", inviteCode);
        LiveEventBus.get("event_change_reg_tab").post(bundle);
    }

    /**
     * Counts down 60 seconds with one tick per second. onTick shows the whole seconds left by
     * integer division, so 42,300 ms becomes "42s".
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1 * 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            get_code_btn.setTextColor(Color.parseColor("#999999"));
            get_code_btn.setText(millisUntilFinished / 1000 + "s");
            get_code_btn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            get_code_btn.setText("获取验证码");
            get_code_btn.setTextColor(Color.parseColor("#F20000"));
            get_code_btn.setEnabled(true);
            // Restores the formatting and button updates on phone edits that getValidateCode
            // suspended.
            phone_edt.addTextChangedListener(phoneNumberFormattingTextWatcher);
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks and onFinish from touching views after the fragment is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (phone_edt != null) {
            phone_edt.removeTextChangedListener(textWatcher);
            phone_edt.removeTextChangedListener(phoneNumberFormattingTextWatcher);
        }
        if (validate_code_edt != null) {
            validate_code_edt.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }

    private boolean isPhoneEmpty() {
        String mPhone = phone_edt.getText().toString();
        return TextUtils.isEmpty(mPhone);
    }

    /**
     * isCheck chooses between silent checking for live button updates and showing toasts for
     * explicit actions. Only emptiness and the total length are tested, not which characters are
     * present.
     */
    private boolean checkPhone(boolean isCheck) {
        String mPhone = phone_edt.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            if (isCheck) {
                showErrorToast("请输入正确的手机号码");
            }
            return false;
        }
        // 13 characters fits 11 digits plus two separators, as in "138 1234 5678".
        if (13 != mPhone.length()) {
            if (isCheck) {
                showErrorToast("请输入正确的手机号码");
            }
            return false;
        }
        return true;
    }

    /**
     * Returns at the first failure, so at most one toast appears even when several rules fail.
     */
    private boolean checkValidate(boolean isCheck) {

        if (!checkPhone(isCheck)) {
            return false;
        }

        String validate = validate_code_edt.getText().toString();
        if (TextUtils.isEmpty(validate)) {
            if (isCheck) {
                showErrorToast("请输入正确的验证码");
            }
            return false;
        }
        if (4 != validate.length()) {
            if (isCheck) {
                showErrorToast("请输入正确的验证码");
            }
            return false;
        }

        if (TextUtils.isEmpty(inviteCode)) {
            if (isCheck) {
                showErrorToast("请输入正确的邀请码");
            }
            return false;
        }
        if (8 != inviteCode.length()) {
            if (isCheck) {
                showErrorToast("请输入正确的邀请码");
            }
            return false;
        }
        return true;
    }
}
