/*
 * Fills one list row per PlatformModel: CommonAdapter inflates the given layout and calls convert
 * with the row's holder. The layout must contain a TextView with the id platform_name.
 */
package com.dalnetra.module_login.ui;

import android.content.Context;
import android.widget.TextView;

import com.dalnetra.lib_base.adapter.CommonAdapter;
import com.dalnetra.lib_base.adapter.ViewHolder;
import com.dalnetra.module_base.model.PlatformModel;
import com.dalnetra.module_login.R;

import java.util.List;

/**
 * One row per platform: its name, marked while selected.
 */
public class PlatformAdapter extends CommonAdapter<PlatformModel> {

    public PlatformAdapter(Context context, int layoutId, List<PlatformModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PlatformModel model, int position) {
        TextView name = holder.getView(R.id.platform_name);
        name.setText(model.getName());
        // Rows are reused, so the selected state is set on every row, true or false; a state-list
        // background or colour on the view can then mark the chosen platform.
        name.setSelected(model.isSelected());
    }
}
