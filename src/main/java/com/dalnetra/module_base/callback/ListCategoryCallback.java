/*
 * Receives a list of CategoryModel; ICategoryDialogService's category dialog reports back through
 * it.
 */
package com.dalnetra.module_base.callback;

import com.dalnetra.module_base.model.CategoryModel;

import java.util.List;

public interface ListCategoryCallback {
    void onFun(List<CategoryModel> list);
}
