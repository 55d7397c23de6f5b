/*
 * Binds the six view fields of a ShelvesFragment from an inflated view tree and later releases
 * them. The constructor finds each view by id, requires it to exist and match the field type, and
 * puts the field name in the failure message. unbind clears the stored target first, so a second
 * call throws IllegalStateException, and then sets every bound field to null. This is why
 * ShelvesFragment checks smRefresh and emptyHead for null before late callbacks use them.
 */
package com.dalnetra.module_shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnetra.lib_widget.NoScrollViewPager;
import com.dalnetra.module_base.ui.EmptyView;
import com.dalnetra.module_home.view.HomeHorizontalScrollView;
import com.dalnetra.module_shop.R;
import com.dalnetra.module_shop.view.ShelvesHeaderView;

public class ShelvesFragment_ViewBinding implements Unbinder {
  private ShelvesFragment target;

  @UiThread
  public ShelvesFragment_ViewBinding(ShelvesFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time instead of leaving a null field.
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
    target.mHomeHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroller, "field 'mHomeHorizontalScrollView'", HomeHorizontalScrollView.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.vp_home_page, "field 'contentVp'", NoScrollViewPager.class);
    target.shelvesHeaderView = Utils.findRequiredViewAsType(source, R.id.head_layout_shelves, "field 'shelvesHeaderView'", ShelvesHeaderView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", TextView.class);
    target.emptyHead = Utils.findRequiredViewAsType(source, R.id.empty_head, "field 'emptyHead'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelvesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so unbinding a second time fails fast.
    this.target = null;

    // After this point, any fragment code that reads these fields without a null check will hit a
    // NullPointerException.
    target.smRefresh = null;
    target.mHomeHorizontalScrollView = null;
    target.contentVp = null;
    target.shelvesHeaderView = null;
    target.searchBar = null;
    target.emptyHead = null;
  }
}
