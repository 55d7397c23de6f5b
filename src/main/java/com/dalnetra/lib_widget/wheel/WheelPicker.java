/*
 * Keeps the selected index and the vertical scroll offset tied together as scroll = selected ×
 * rowHeight. The overridden scrollTo is the one path by which dragging changes and reports the
 * selection. setSelectedItemPosition and the touch-end snap call View's own scrollTo, so they move
 * the wheel without reporting. onDraw paints every item, offset so that the scroll position puts
 * the selected one in the middle row.
 */
package com.dalnetra.lib_widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items, five rows high, the selected item in the middle row. Each row is 40dp
 * high; scrolling the wheel (dragging, or scrollBy/scrollTo) by one row selects the next item, and
 * each change of the selected item is reported to the OnItemSelectedListener. When the drag ends
 * the wheel comes to rest on the selected row.
 */
public class WheelPicker extends View {

    /**
     * onMeasure asks for this many rows of height; with 80px rows that is 400px.
     */
    private static final int VISIBLE_ROWS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    /**
     * Index into data; it stays 0 while data is empty.
     */
    private int selected;
    /**
     * Finger Y of the previous touch event, so that each move scrolls by the difference.
     */
    private float lastY;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // For example, density 2.0 gives 80px rows and 2.625 gives 105px rows.
        rowHeight = Math.round(40 * density);
        // 16sp: scaledDensity also follows the user's font-size setting.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows these items. The selected position is kept if still in range, else the first item.
     */
    public void setData(List data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // An index that no longer fits goes back to 0, not to the last item: selected 7 with 5 new
        // items becomes 0.
        setSelectedItemPosition(selected < this.data.size() ? selected : 0);
    }

    /**
     * Selects an item without reporting it to the listener.
     */
    public void setSelectedItemPosition(int position) {
        // Clamped to [0, size-1]. For an empty list min gives -1 and max lifts it back to 0.
        // super.scrollTo bypasses the override below, so the listener is not called.
        selected = Math.max(0, Math.min(position, data.size() - 1));
        super.scrollTo(0, selected * rowHeight);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void scrollTo(int x, int y) {
        // The maximum offset is the last row: 10 items at 80px allow offsets 0 to 720.
        int max = Math.max(0, data.size() - 1) * rowHeight;
        super.scrollTo(0, Math.max(0, Math.min(y, max)));
        // The nearest row wins: with 80px rows, offset 119 rounds to row 1 and offset 120 to row
        // 2. View.scrollBy also lands in this method, so drags report through here. The size check
        // keeps an empty wheel from reporting position 0.
        int position = Math.round(getScrollY() / (float) rowHeight);
        if (position != selected && position < data.size()) {
            selected = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over a drag that started on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up scrolls toward later items: lastY 300 to Y 260 scrolls by
                // 40.
                scrollBy(0, Math.round(lastY - event.getY()));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // performClick keeps accessibility click handling working for a view that handles
                // touch itself.
                performClick();
                // falls through: rest on the selected row
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the row that scrollTo last selected. It goes through View's scrollTo,
                // so nothing further is reported.
                super.scrollTo(0, selected * rowHeight);
                return true;
            default:
                // Returning true for every action keeps the rest of the gesture coming to this
                // view.
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize honours an exact or at-most height from the parent. Otherwise the wheel asks
        // for five rows, or the minimum height if that is larger.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(rowHeight * VISIBLE_ROWS, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is already moved by the scroll offset: row i sits at i * rowHeight from the top
        // row, and the top row is placed so that the selected one is in the middle.
        float top = (getHeight() - rowHeight) / 2f;
        // ascent is negative, so this centres the text vertically within a row.
        float baseline = (rowHeight - paint.ascent() - paint.descent()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            // The selected row is drawn dark and all other rows light.
            paint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, top + i * rowHeight + baseline, paint);
        }
    }
}
