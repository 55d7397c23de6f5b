/*
 * Bottom-anchored, full-width date picker that reports one day as two strings: a display form
 * (yyyy年MM月dd日) and a request form (yyyy-MM-dd HH:mm:ss). onCreate builds the window and views,
 * and initView limits the wheel to the span from tomorrow to ten years on, with tomorrow at
 * midnight preselected. The wheel's own listener then keeps selectedDate current. A tap on the
 * view with id wheel_picker_title_cancel formats selectedDate and passes it to the listener; the
 * wheel_picker_title_ok view only closes the dialog.
 */
package com.dalnetra.module_itemdetail.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalnetra.lib_widget.wheel.widgets.WheelDatePicker;
import com.dalnetra.module_itemdetail.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class WheelPickerDataDialog extends Dialog implements View.OnClickListener {

    private WheelDatePicker wheelPicker;
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat requestDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Used only by initView, which moves it forward one day, so the range is fixed when onCreate
     * runs.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Tomorrow's fields as set by initView; month is zero-based, which is both what Calendar
     * returns and what GregorianCalendar takes.
     */
    int year = 0, month = 0, day = 0;
    private Date selectedDate;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPickerDataDialog(@NonNull Context context) {
        super(context, R.style.dialog_fullscreen);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
            // The transparent decor, zero padding and MATCH_PARENT width let the layout span the
            // screen edge to edge.
            window.getDecorView().setBackgroundResource(android.R.color.transparent);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
        setContentView(R.layout.wheel_picker_data_dialog);
        wheelPicker = findViewById(R.id.wheel_picker);
        initView();
        // Outside taps do not close the dialog, so a choice has to go through one of the two title
        // views.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.wheel_picker_title_ok).setOnClickListener(this);
        findViewById(R.id.wheel_picker_title_cancel).setOnClickListener(this);
        wheelPicker.setOnDateSelectedListener((picker, date) -> {
            selectedDate = date;
        });
    }


    private void initView() {
        // Example: if now is day 10 at 15:00, the range starts on day 11 at 15:00 and ends at
        // midnight of day 11 ten years later. selectedDate defaults to day 11 at 00:00, so an
        // untouched wheel reports 00:00:00 in the request form.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        wheelPicker.setStartTime(calendar.getTimeInMillis());
        wheelPicker.setEndTime(new GregorianCalendar(year + 10, month, day, 0, 0).getTimeInMillis());
        wheelPicker.setSelectedYear(year);
        selectedDate = new GregorianCalendar(year, month, day, 0, 0).getTime();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wheel_picker_title_ok) {
            dismiss();//取消
        } else if (view.getId() == R.id.wheel_picker_title_cancel) {
            // Formats whatever selectedDate holds, which is the initView default until the wheel
            // reports a change.
            if (onItemSelectedListener != null)
                onItemSelectedListener.onItemSelected(dateFormat.format(selectedDate), requestDateFormat.format(selectedDate));
            dismiss();
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so wheelPicker exists before
        // setSelectedYear; each reopening resets the wheel to tomorrow's year.
        super.show();
        wheelPicker.setSelectedYear(year);
    }

    interface OnItemSelectedListener {
        /**
         * @param date        显示用日期
         * @param requestDate 请求用日期
         */
        void onItemSelected(String date, String requestDate);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
