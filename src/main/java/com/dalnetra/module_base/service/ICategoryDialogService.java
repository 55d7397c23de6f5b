/*
 * Contract for a category picker. The caller passes all categories and the already chosen ones,
 * and gets the new choice through ListCategoryCallback.
 */
package com.dalnetra.module_base.service;

import android.content.Context;

import com.dalnetra.module_base.callback.ListCategoryCallback;
import com.dalnetra.module_base.model.CategoryModel;

import java.util.List;

public interface ICategoryDialogService {
    void showCategoryDialog(Context context, List<CategoryModel> categoryModels, List<CategoryModel> selectedList,
                            ListCategoryCallback onSelectCategory);
}
