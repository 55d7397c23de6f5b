/*
 * Binds WebActivity's web view container, title bar and progress bar by id under a root view,
 * which defaults to the window's decor view. unbind releases them again. A missing id throws
 * during binding, and a second unbind throws IllegalStateException. No click listeners are
 * attached, so unbind only has fields to clear.
 */
package com.dalnetra.module_webview.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lib_widget.CustomTitleBar;
import com.dalnetra.module_webview.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent_for_web_view, "field 'parent'", FrameLayout.class);
    target.webBar = Utils.findRequiredViewAsType(source, R.id.web_bar, "field 'webBar'", CustomTitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.webBar = null;
    target.progressBar = null;
  }
}
