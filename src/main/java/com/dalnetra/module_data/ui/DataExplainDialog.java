/*
 * Shows a centered, full-width dialog built from data_explain_layout whose single OK button closes
 * it; touches outside do not cancel it.
 */
package com.dalnetra.module_data.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalnetra.module_data.R;

public class DataExplainDialog extends Dialog {

    public DataExplainDialog(@NonNull Context context) {
        super(context);
    }

    public DataExplainDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置根布局
        setContentView(R.layout.data_explain_layout);

        Window window = getWindow();
        // Without a window the method stops here, so the window styling and the OK listener below
        // are both skipped.
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(Color.GREEN);

        // The width change to MATCH_PARENT only takes effect once setAttributes writes these
        // params back below.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置成透明，否则4个角落有背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);

        // 设置点击外部是否可以取消
        setCanceledOnTouchOutside(false);

        // Outside touches are turned off above, so this button is the only close path this code
        // adds.
        findViewById(R.id.data_explain_bottom_ok).setOnClickListener(v -> {
            dismiss();
        });
    }

}
