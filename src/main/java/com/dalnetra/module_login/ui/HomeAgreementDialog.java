/*
 * Blocks the screen with a privacy agreement that the user must either accept or leave the app
 * over. createDialog builds a dialog that ignores outside taps, cancel and every key press.
 * initActivityCreated fills in the text, whose linked span opens the "agreement" web page, and
 * wires up the buttons. Exit dismisses the dialog and finishes the host activity; agree stores
 * true under "app_frist_agreement" and dismisses.
 */
package com.dalnetra.module_login.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnetra.lib_live.BaseDialogFragment;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_login.R;

public class HomeAgreementDialog extends BaseDialogFragment {

    public static HomeAgreementDialog newInstance() {
        return new HomeAgreementDialog();
    }

    @Override
    protected Dialog createDialog() {
        AgreeDialog dialog = new AgreeDialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.login_agreement_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        TextView desc = getDialog().findViewById(R.id.desc);
        // Without LinkMovementMethod, taps on the ClickableSpan would never reach its onClick.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        desc.setText(getDesc());
        getDialog().findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().finish();
            }
        });
        getDialog().findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instance call comes first and its result is not kept; the value is then
                // written through the static putData.
                SPUtils.getInstance(getContext());
                SPUtils.putData("app_frist_agreement", true);
                dismiss();
            }
        });
    }

    private SpannableStringBuilder getDesc() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("感谢您使用示例应用！我们非常重视您的个人信息和隐私安全。为了更好地保障您的个人权益，在您使用我们的产品前，请您认真阅读");
        // start is the offset where the link text begins. The span runs from there to the length
        // after appending, so it covers only the 8-character link text, from start to start+8.
        int start = ssb.toString().length();
        ssb.append("《用户隐私协议》");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4587E6"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // 用户隐私协议
                RouterJump.toWeb(getContext(), "agreement");
            }
        }, start, ssb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps this appended tail out of the link span.
        ssb.append("的全部内容，同意并接受全部条款后开始使用我们的产品和服务。我们会严格按照政策内容使用和保护您的个人信息，感谢您的信任。");
        return ssb;
    }

    @Override
    public void dismiss() {
        // getFragmentManager() is null when the fragment is not added, and the parent dismiss is
        // skipped then, so dismissing a detached fragment does nothing.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    class AgreeDialog extends Dialog {

        public AgreeDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
            // Returning true for every key, back included, consumes it, so no key can close the
            // dialog.
            return true;
        }

    }

}
