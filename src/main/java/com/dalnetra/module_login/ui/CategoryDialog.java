/*
 * Shows a four-column grid of categories in a bottom dialog and lets the user pick up to three.
 * The models and the selected list are the caller's own objects: each tap flips a model's selected
 * flag and adds it to or removes it from selectedList in place. onBindView snapshots the picks at
 * opening so that close can put both back. Confirm rebuilds selectedList from the flags and hands
 * it to the callback. The router annotation exposes the dialog as ICategoryDialogService under
 * "/category_dialog", and showCategoryDialog sets the data and shows it.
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
import com.dalnetra.lib_util.toast.ToastUtil;
import com.dalnetra.module_base.callback.ListCategoryCallback;
import com.dalnetra.module_base.model.CategoryModel;
import com.dalnetra.module_base.service.ICategoryDialogService;
import com.dalnetra.module_login.R;

import java.util.ArrayList;
import java.util.List;

@RouterService(interfaces = {ICategoryDialogService.class}, key = "/category_dialog")
public class CategoryDialog extends BottomDialog implements View.OnClickListener, ICategoryDialogService {

    private View                    close_btn, confirm_btn;
    private List<CategoryModel>     categoryModels;
    private List<CategoryModel>     selectedList;
    private ListCategoryCallback    onSelectCategory;
    // The picks and the caller's list as the dialog opened; close puts them back.
    private List<CategoryModel>     openedPicks = new ArrayList<>(), openedList;

    public CategoryDialog(List<CategoryModel> categoryModels, List<CategoryModel> selectedList, ListCategoryCallback onSelectCategory) {
        this.categoryModels = categoryModels;
        this.selectedList = selectedList;
        this.onSelectCategory = onSelectCategory;
    }

    // Used when the data arrives later through showDialog; the framework also needs a public
    // no-argument constructor to recreate a fragment.
    public CategoryDialog() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.login_category_dialog, group);
    }

    @Override
    protected void onBindView(View view) {
        CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), R.layout.login_category_item, categoryModels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        RecyclerView category_recyclerview = view.findViewById(R.id.category_recyclerview);

        category_recyclerview.setLayoutManager(gridLayoutManager);
        category_recyclerview.setAdapter(categoryAdapter);

        // The snapshot is rebuilt on each bind, and close later matches models against it with
        // contains, so it relies on CategoryModel equality.
        openedPicks.clear();
        if (categoryModels != null) {
            for (CategoryModel categoryModel : categoryModels) {
                if (categoryModel.isSelected()) {
                    openedPicks.add(categoryModel);
                }
            }
        }
        // This is a copy, so later in-place edits to selectedList leave the snapshot alone. A null
        // list at opening leaves openedList null, and close then leaves selectedList as it is.
        openedList = selectedList == null ? null : new ArrayList<>(selectedList);

        close_btn = view.findViewById(R.id.close_btn);
        confirm_btn = view.findViewById(R.id.confirm_btn);
        close_btn.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);

        categoryAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                if (selectedList == null) {
                    selectedList = new ArrayList<>();
                }
                boolean selected = !categoryModels.get(position).isSelected();

                // 选中状态，最多选中3个
                if (selected) {
                    // The cap counts selectedList, not the flags. With three entries already
                    // present, size 3 > 2, so a fourth tap returns before the flag changes.
                    if (selectedList != null && selectedList.size() > 2) {
                        return;
                    }
                    selectedList.add(categoryModels.get(position));
                } else {
                    // List.remove(Object) drops the first entry equal to the model and does
                    // nothing if there is none.
                    selectedList.remove(categoryModels.get(position));
                }
                categoryModels.get(position).setSelected(selected);
                // Redraws every cell so the toggled item shows its new state.
                categoryAdapter.notifyDataSetChanged();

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
            if (categoryModels != null) {
                for (CategoryModel categoryModel : categoryModels) {
                    // Each model ends up selected exactly when an equal model was in the snapshot
                    // taken at opening.
                    categoryModel.setSelected(openedPicks.contains(categoryModel));
                }
            }
            if (openedList != null) {
                // The list is cleared and refilled rather than reassigned, so a caller holding the
                // same list sees the restored picks.
                selectedList.clear();
                selectedList.addAll(openedList);
            }
            dismiss();
        } else if (R.id.confirm_btn == viewId) {
            confirm();
        }
    }

    private void confirm() {
        if (categoryModels == null || categoryModels.size() <= 0) {
            dismiss();
            return;
        }

        // The list is rebuilt from the flags rather than from the taps, in the caller's list when
        // one was given, so flags the caller set before opening count too.
        if (selectedList == null) {
            selectedList = new ArrayList<>(4);
        } else {
            selectedList.clear();
        }

        for (CategoryModel categoryModel : categoryModels) {
            if (categoryModel.isSelected()) {
                selectedList.add(categoryModel);
            }
        }

        // More than three flagged models, for example four preset by the caller, shows an error
        // toast and keeps the dialog open without calling back.
        if (selectedList.size() > 3) {
            ToastUtil.showAtCenter(getActivity(),"请最多选择3个主营类目", com.dalnetra.lib_base.R.drawable.jg_hud_error);
            return;
        }

        if (onSelectCategory != null) {
            // The callback receives the same list object that selectedList holds.
            onSelectCategory.onFun(selectedList);
        }
        dismiss();
    }

    public void showDialog(AppCompatActivity activity, List<CategoryModel> categoryModels, List<CategoryModel> selectedList, ListCategoryCallback onSelectCategory) {
        this.categoryModels = categoryModels;
        this.selectedList = selectedList;
        this.onSelectCategory = onSelectCategory;
        // Uses the fixed tag "category", so showing again dismisses any category dialog still
        // present under that tag.
        super.showDialog(activity, "category");
    }

    @Override
    public void showCategoryDialog(Context context, List<CategoryModel> categoryModels, List<CategoryModel> selectedList, ListCategoryCallback onSelectCategory) {
        // The context must be an AppCompatActivity, or this cast throws.
        this.showDialog((AppCompatActivity) context, categoryModels, selectedList, onSelectCategory);
    }
}
