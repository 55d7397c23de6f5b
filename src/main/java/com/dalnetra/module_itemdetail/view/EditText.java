/*
 * An AppCompatEditText whose every constructor hands the application context to the superclass
 * instead of the context it receives, so the view's own context is the application one. A static
 * block looks up View's private mParent field once, when the class loads, and makes it accessible;
 * if that lookup throws, the field stays null and only a stack trace is printed.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

/**
 * 使用 ApplicationContext 创建的 EditText，并通过反射取得 View 的 mParent 字段
 */
public class EditText extends AppCompatEditText {

    private static Field mParent;

    static {
        try {
            mParent = View.class.getDeclaredField("mParent");
            mParent.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public EditText(Context context) {
        super(context.getApplicationContext());
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
