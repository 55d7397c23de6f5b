/*
 * Shows a confirm dialog as a DialogFragment. The chained setters only store texts, colors and the
 * common listener in fields. onCreateView copies those fields into the common_dialog layout when
 * the fragment first shows, so every setter must run before showDialog. The left button only
 * dismisses. The common button calls the listener, if one was set, and then dismisses.
 */
package com.dalnetra.lib_widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnetra.lib_widget.R;

/**
 * A title, a body text and two buttons: the left one closes the dialog, the common (right) one
 * runs the common listener and then closes it. Set the texts before showDialog.
 */
public class CommonDialog extends DialogFragment {

    private CharSequence titleText;
    private CharSequence bodyText;
    private CharSequence commonButtonText;
    private CharSequence leftButtonText;
    private View.OnClickListener commonListener;
    /**
     * Integer rather than int, for this field and the next: null means no color was set, so the
     * layout's own text color stays.
     */
    private Integer leftButtonTextColor;
    private Integer rightButtonTextColor;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonDialog setBodyText(CharSequence bodyText) {
        this.bodyText = bodyText;
        return this;
    }

    public CommonDialog setCommonButtonText(CharSequence commonButtonText) {
        this.commonButtonText = commonButtonText;
        return this;
    }

    public CommonDialog setLeftButtonText(CharSequence leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }

    public CommonDialog setCommonListener(View.OnClickListener commonListener) {
        this.commonListener = commonListener;
        return this;
    }

    public CommonDialog setLeftButtonTextColor(int color) {
        this.leftButtonTextColor = color;
        return this;
    }

    public CommonDialog setRightButtonTextColor(int color) {
        this.rightButtonTextColor = color;
        return this;
    }

    /**
     * The activity must be a FragmentActivity.
     */
    public void showDialog(Activity activity) {
        // An activity that is not a FragmentActivity fails this cast with ClassCastException. The
        // tag lets the fragment manager find the dialog by name.
        show(((FragmentActivity) activity).getSupportFragmentManager(), "CommonDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is made. STYLE_NO_TITLE drops the
        // dialog's title bar, and theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.common_dialog, container, false);
        ((TextView) view.findViewById(R.id.common_dialog_title)).setText(titleText);
        ((TextView) view.findViewById(R.id.common_dialog_body)).setText(bodyText);
        TextView left = view.findViewById(R.id.common_dialog_left_button);
        TextView common = view.findViewById(R.id.common_dialog_common_button);
        left.setText(leftButtonText);
        common.setText(commonButtonText);
        // Each color applies only if it was set. For example, setRightButtonTextColor alone tints
        // only the common button and leaves the left one as laid out.
        if (leftButtonTextColor != null) {
            left.setTextColor(leftButtonTextColor);
        }
        if (rightButtonTextColor != null) {
            common.setTextColor(rightButtonTextColor);
        }
        left.setOnClickListener(v -> dismiss());
        // The listener runs first, with the button as its view, while the dialog is still showing.
        // With a null listener the button just closes the dialog.
        common.setOnClickListener(v -> {
            if (commonListener != null) {
                commonListener.onClick(v);
            }
            dismiss();
        });
        return view;
    }
}
