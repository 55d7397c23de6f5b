/*
 * Connects an ItemDetailCommentDialog to its views. The constructor looks up each view by id under
 * source and writes it into the dialog's fields, and unbind sets those fields back to null so the
 * dialog stops holding the views.
 */
package com.dalnetra.module_itemdetail.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.module_itemdetail.R;

/**
 * Binds the three ItemDetailCommentDialog fields by id and clears them again on unbind. The
 * dialog sets its click listeners itself.
 */
public class ItemDetailCommentDialog_ViewBinding implements Unbinder {
  private ItemDetailCommentDialog target;

  @UiThread
  public ItemDetailCommentDialog_ViewBinding(ItemDetailCommentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.tvCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetailCommentDialog target = this.target;
    // Because target is set to null on the first unbind, a second unbind throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.edtComment = null;
    target.tvCommentSend = null;
  }
}
