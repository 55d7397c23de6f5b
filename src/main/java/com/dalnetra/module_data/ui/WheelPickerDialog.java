/*
 * Presents a list of strings in a WheelPicker inside a bottom-anchored, full-width dialog. setData
 * copies a map's keys into the list, show hands that list to the wheel, and the wheel's selection
 * callback keeps selectedData and position current. The wheel_picker_title_cancel button passes
 * selectedData to the registered listener before dismissing; the wheel_picker_title_ok button only
 * dismisses.
 */
package com.dalnetra.module_data.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalnetra.lib_widget.wheel.WheelPicker;
import com.dalnetra.module_data.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WheelPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Keys of the last map given to setData, in that map's iteration order; the values are
     * dropped.
     */
    private List<String> datas = new ArrayList<>();

    /**
     * 存放选择值
     */
    private String selectedData = null;

    /**
     * 控件引用
     */
    private WheelPicker wheelPicker;

    /**
     * 监听
     */
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * 位置
     */
    private int position = 0;

    public WheelPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        window.getDecorView().setBackgroundColor(Color.GREEN);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setAttributes(params);

        setContentView(R.layout.wheel_picker_dialog);
        wheelPicker = findViewById(R.id.wheel_picker);
        wheelPicker.setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_50));
        // 设置点击外部是否可以取消
        setCanceledOnTouchOutside(false);

        findViewById(R.id.wheel_picker_title_ok).setOnClickListener(this);
        findViewById(R.id.wheel_picker_title_cancel).setOnClickListener(this);

        // Keeps the dialog's selection in step with the wheel as it scrolls; data is cast to
        // String because the wheel only receives the String keys from datas.
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                selectedData = (String) data;
                WheelPickerDialog.this.position = position;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wheel_picker_title_ok) {
            dismiss();
        } else if (v.getId() == R.id.wheel_picker_title_cancel) {
            // The listener must be set before this button can be pressed, since it is called
            // without a null check. selectedData may still be null if setData had no entry at
            // position and the wheel never reported a selection.
            onItemSelectedListener.onItemSelected(selectedData);
            dismiss();
        }
    }

    /**
     * wheelPicker is assigned in onCreate, which runs during the first super.show(), so the list
     * can only be pushed after that call; setData must come before show for the wheel to get the
     * current list.
     */
    @Override
    public void show() {
        super.show();
        wheelPicker.setData(datas);
    }

    /**
     * Keeps the remembered position across calls. With position 2 and keys A, B, C the
     * preselection becomes C; with only two keys, selectedData keeps its previous value.
     */
    public void setData(Map<String, String> data) {
        datas.clear();
        datas.addAll(data.keySet());
        if (position < datas.size()) {
            selectedData = datas.get(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    interface OnItemSelectedListener {
        void onItemSelected(String data);
    }

}
