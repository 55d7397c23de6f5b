/*
 * Binds RegisterOneFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the fragment. It also routes clicks on the three
 * buttons to the fragment's onClick through debouncing listeners. unbind undoes all of this and
 * may run only once; a second call throws IllegalStateException.
 */
package com.dalnetra.module_login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetra.module_login.R;

public class RegisterOneFragment_ViewBinding implements Unbinder {
  private RegisterOneFragment target;

  /**
   * Kept so unbind can detach the get-code button's click listener. The next two fields do the
   * same for next_btn and the clear icon.
   */
  private View view2131427553;

  private View view2131427657;

  private View view2131427686;

  @UiThread
  public RegisterOneFragment_ViewBinding(final RegisterOneFragment target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the error raised when a required view is missing
    // or has another type.
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.validate_code_edt = Utils.findRequiredViewAsType(source, R.id.validate_code_edt, "field 'validate_code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'onClick'");
    target.get_code_btn = Utils.castView(view, R.id.get_code_btn, "field 'get_code_btn'", TextView.class);
    view2131427553 = view;
    // The debouncing listener filters rapid repeated clicks before they are forwarded to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onClick'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", carbon.widget.TextView.class);
    view2131427657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_edit_close_btn, "field 'phone_edit_close_btn' and method 'onClick'");
    target.phone_edit_close_btn = Utils.castView(view, R.id.phone_edit_close_btn, "field 'phone_edit_close_btn'", ImageView.class);
    view2131427686 = view;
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
    RegisterOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails the null check above.
    this.target = null;

    target.phone_edt = null;
    target.validate_code_edt = null;
    target.get_code_btn = null;
    target.next_btn = null;
    target.phone_edit_close_btn = null;

    // Removing the listeners means the views no longer hold the listeners that capture the
    // fragment.
    view2131427553.setOnClickListener(null);
    view2131427553 = null;
    view2131427657.setOnClickListener(null);
    view2131427657 = null;
    view2131427686.setOnClickListener(null);
    view2131427686 = null;
  }
}
