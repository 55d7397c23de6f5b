/*
 * Connects InviteDialog's view fields and click handler to the views inside a given source view,
 * looked up by id. Each required lookup throws if its view is missing. The commit, clear and close
 * buttons all route their clicks, debounced, to target.onClick. The three view fields keep those
 * buttons so that unbind can detach their listeners; unbind also nulls the dialog's fields and may
 * run only once.
 */
package com.dalnetra.module_login.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.TextView;

import com.dalnetra.module_login.R;

import me.dkzwm.widget.fet.FormattedEditText;

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  /**
   * Holds the commit button so unbind can remove its listener.
   */
  private View view2131427483;

  /**
   * Holds the clear button so unbind can remove its listener.
   */
  private View view2131427575;

  /**
   * Holds the close button so unbind can remove its listener.
   */
  private View view2131427473;

  @UiThread
  public InviteDialog_ViewBinding(InviteDialog target, View source) {
    this.target = target;

    View view;
    target.invite_code_edt = Utils.findRequiredViewAsType(source, R.id.invite_code_edt, "field 'invite_code_edt'", FormattedEditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commit_btn' and method 'onClick'");
    target.commit_btn = Utils.castView(view, R.id.commit_btn, "field 'commit_btn'", TextView.class);
    view2131427483 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // handled the first, so a double tap does not commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_code_edit_close_btn, "field 'invite_code_edit_close_btn' and method 'onClick'");
    target.invite_code_edit_close_btn = Utils.castView(view, R.id.invite_code_edit_close_btn, "field 'invite_code_edit_close_btn'", ImageView.class);
    view2131427575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invite_edt_container = Utils.findRequiredView(source, R.id.invite_edt_container, "field 'invite_edt_container'");
    // The close button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view2131427473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDialog target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_code_edt = null;
    target.commit_btn = null;
    target.invite_code_edit_close_btn = null;
    target.invite_edt_container = null;

    view2131427483.setOnClickListener(null);
    view2131427483 = null;
    view2131427575.setOnClickListener(null);
    view2131427575 = null;
    view2131427473.setOnClickListener(null);
    view2131427473 = null;
  }
}
