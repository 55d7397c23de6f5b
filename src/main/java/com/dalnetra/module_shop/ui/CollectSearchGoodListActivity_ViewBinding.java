/*
 * Wires CollectSearchGoodListActivity to its layout. The two-argument constructor finds the search
 * box, the search button and the back icon under a root view and stores the first two in the
 * activity's fields. It routes clicks on all three views to the activity's onClick through
 * ButterKnife's debouncing listener. The one-argument form uses the window's decor view as that
 * root, and unbind reverses the wiring and can run only once.
 */
package com.dalnetra.module_shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetra.module_home.search.ClearEditText;
import com.dalnetra.module_shop.R;

public class CollectSearchGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private CollectSearchGoodListActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View cetSearchView;

  private View tvSearchView;

  private View ivSearchBackView;

  @UiThread
  public CollectSearchGoodListActivity_ViewBinding(CollectSearchGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectSearchGoodListActivity_ViewBinding(final CollectSearchGoodListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch' and method 'onClick'");
    target.cetSearch = Utils.castView(view, R.id.cet_search, "field 'cetSearch'", ClearEditText.class);
    cetSearchView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CollectSearchGoodListActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetSearch = null;
    target.tvSearch = null;

    // Removing each listener drops its reference to the activity before the view reference itself
    // is cleared.
    cetSearchView.setOnClickListener(null);
    cetSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
  }
}
