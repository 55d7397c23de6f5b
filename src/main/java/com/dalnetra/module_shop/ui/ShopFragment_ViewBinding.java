/*
 * Generated binder that assigns the fragment's pager and tab header from the inflated view, and
 * clears both when unbinding.
 */
package com.dalnetra.module_shop.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lib_widget.NoScrollViewPager;
import com.dalnetra.lib_widget.xtablayout.XTabLayout;
import com.dalnetra.module_shop.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout change surfaces at
    // bind time.
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.vp_page_tab, "field 'contentVp'", NoScrollViewPager.class);
    target.xTabHeader = Utils.findRequiredViewAsType(source, R.id.xtab_header, "field 'xTabHeader'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentVp = null;
    target.xTabHeader = null;
  }
}
