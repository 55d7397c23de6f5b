/*
 * Shows a four-column grid of platforms in a bottom dialog for picking any number of them. Taps
 * flip the selected flag on the caller's models in place. Close restores the flags saved when the
 * view was bound. Confirm collects the names of the flagged platforms into a list the dialog keeps
 * and passes that list to the callback. The router annotation exposes the dialog as
 * IPlatformService under "/platform_dialog".
 */
package com.dalnetra.module_login.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.annotation.RouterService;
import com.dalnetra.lib_base.adapter.CommonAdapter;
import com.dalnetra.lib_base.adapter.ViewHolder;
import com.dalnetra.module_base.callback.ListCallback;
import com.dalnetra.module_base.model.PlatformModel;
import com.dalnetra.module_base.service.IPlatformService;
import com.dalnetra.module_login.R;

import java.util.ArrayList;
import java.util.List;

@RouterService(interfaces = {IPlatformService.class}, key = "/platform_dialog")
public class PlatformDialog extends BottomDialog implements View.OnClickListener, IPlatformService {

    private View                    close_btn, confirm_btn;
    private List<PlatformModel>     platformModels;
    // Owned by the dialog: created on the first confirm, then cleared and refilled on later ones,
    // so a callback that keeps the list sees it change.
    private List<String>            selectedList;
    private ListCallback            onSelectPlatform;
    // The picks as the dialog opened; close puts them back.
    private List<PlatformModel>     openedPicks = new ArrayList<>();

    public PlatformDialog(List<PlatformModel> platformModels, ListCallback onSelectPlatform) {
        this.platformModels = platformModels;
        this.onSelectPlatform = onSelectPlatform;
    }

    // Used when the data arrives through showDialog; the framework also needs a public no-argument
    // constructor to recreate a fragment.
    public PlatformDialog() { }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.login_platform_dialog, group);
    }

    @Override
    protected void onBindView(View view) {
        PlatformAdapter platformAdapter = new PlatformAdapter(getContext(), R.layout.login_platform_item, platformModels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        RecyclerView platform_recyclerview = view.findViewById(R.id.platform_recyclerview);

        platform_recyclerview.setLayoutManager(gridLayoutManager);
        platform_recyclerview.setAdapter(platformAdapter);

        // The snapshot is rebuilt on each bind, and close matches models against it with contains,
        // so it relies on PlatformModel equality.
        openedPicks.clear();
        if (platformModels != null) {
            for (PlatformModel platformModel : platformModels) {
                if (platformModel.isSelected()) {
                    openedPicks.add(platformModel);
                }
            }
        }

        close_btn = view.findViewById(R.id.close_btn);
        confirm_btn = view.findViewById(R.id.confirm_btn);
        close_btn.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);

        platformAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                // There is no cap here, unlike the category dialog: each tap simply inverts the
                // flag.
                platformModels.get(position).setSelected(!platformModels.get(position).isSelected());
                platformAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.close_btn == viewId) {
            // Closing drops the taps made since the dialog opened.
            if (platformModels != null) {
                for (PlatformModel platformModel : platformModels) {
                    // Each model ends up selected exactly when an equal model was in the snapshot
                    // taken at opening.
                    platformModel.setSelected(openedPicks.contains(platformModel));
                }
            }
            dismiss();
        } else if (R.id.confirm_btn == viewId) {
            confirm();
        }
    }

    private void confirm() {
        // With a null or empty model list, the callback is skipped and the dialog just closes.
        if (platformModels != null && platformModels.size() > 0) {
            if (selectedList == null) {
                selectedList = new ArrayList<>(4);
            } else {
                selectedList.clear();
            }

            for (PlatformModel platformModel : platformModels) {
                if (platformModel.isSelected()) {
                    // Only names are passed on. For example, two flagged models give a two-name
                    // list in grid order.
                    selectedList.add(platformModel.getName());
                }
            }

            if (onSelectPlatform != null) {
                onSelectPlatform.onFun(selectedList);
            }
        }
        dismiss();
    }

    public void showDialog(AppCompatActivity activity, List<PlatformModel> platformModels, ListCallback onSelectPlatform) {
        this.platformModels = platformModels;
        this.onSelectPlatform = onSelectPlatform;
        // Uses the fixed tag "platform", so showing again dismisses any platform dialog still
        // present under that tag.
        super.showDialog(activity, "platform");
    }

    @Override
    public void showPlatformDialog(Context context, List<PlatformModel> platformModels, ListCallback onSelectPlatform) {
        // The context must be an AppCompatActivity, or this cast throws.
        this.showDialog((AppCompatActivity) context, platformModels, onSelectPlatform);
    }
}
