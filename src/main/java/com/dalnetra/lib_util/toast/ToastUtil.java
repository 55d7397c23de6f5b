/*
 * Both methods skip a null context and show a short toast; the centred one swaps in a custom
 * TextView.
 */
package com.dalnetra.lib_util.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts: plain, or centred with an icon.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAtCenter(Context context, String message, int iconRes) {
        if (context == null) {
            return;
        }
        // makeText supplies the toast, and setView below replaces its default view with the custom
        // one.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // The icon stands above the message, white on a dark box.
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        view.setGravity(Gravity.CENTER);
        // Padding values are raw pixels, not dp.
        view.setPadding(40, 30, 40, 30);
        view.setCompoundDrawablePadding(20);
        // The icon goes in the top slot; an iconRes of 0 shows no icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
