/*
 * Inflates home_screen_view into itself and wires its confirm button. On each tap the button reads
 * all five fields and passes them to the listener. setReplace writes a ScreenBean back into the
 * form.
 */
package com.dalnetra.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalnetra.module_home.R;
import com.dalnetra.module_home.model.ScreenBean;

/**
 * The filter form of the drawer: region, brand, model, remarks and "domestic only". 确定 hands the
 * entered values to the OnScreenListener.
 */
public class HomeScreenView extends LinearLayout {

    public interface OnScreenListener {
        void onCallData(String regionId, String brand, String modelName, String remarks, boolean isNotForeign);
    }

    private final EditText regionId;
    private final EditText brand;
    private final EditText modelName;
    private final EditText remarks;
    private final CheckBox notForeign;
    private OnScreenListener listener;

    public HomeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.home_screen_view, this);
        regionId = findViewById(R.id.screen_region_id);
        brand = findViewById(R.id.screen_brand);
        modelName = findViewById(R.id.screen_model_name);
        remarks = findViewById(R.id.screen_remarks);
        notForeign = findViewById(R.id.screen_not_foreign);
        // Values arrive as typed, so blank fields come through as empty strings rather than null.
        // With no listener set, a tap does nothing.
        findViewById(R.id.screen_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCallData(regionId.getText().toString(), brand.getText().toString(),
                        modelName.getText().toString(), remarks.getText().toString(), notForeign.isChecked());
            }
        });
    }

    public void setListener(OnScreenListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the form from the bean; null clears it.
     */
    public void setReplace(ScreenBean bean) {
        // setText(null) shows an empty field. The bean's categoryId has no field in this form and
        // is ignored.
        regionId.setText(bean == null ? null : bean.getRegionId());
        brand.setText(bean == null ? null : bean.getBrand());
        modelName.setText(bean == null ? null : bean.getModelName());
        remarks.setText(bean == null ? null : bean.getRemarks());
        notForeign.setChecked(bean != null && bean.isNotForeign());
    }
}
