/*
 * Bottom-sheet dialog for writing a comment on an item. newInstance stores the item id in the
 * fragment arguments, and initActivityCreated reads it back, focuses the field, shows the keyboard
 * and wires the close and send buttons. Sending posts an AppraisalParam, shows the host
 * XActivity's progress dialog while the request runs, and on a TRUE result notifies the listener
 * and dismisses. dismiss clears the listener and hides the keyboard, so the listener must be
 * called before dismissal.
 */
package com.dalnetra.module_itemdetail.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_util.toast.ToastUtil;
import com.dalnetra.lib_util.util.ClickFilterUtil;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.ui.XActivity;
import com.dalnetra.module_base.ui.XDialogFragment;
import com.dalnetra.module_itemdetail.R;
import com.dalnetra.module_itemdetail.R2;
import com.dalnetra.module_itemdetail.api.ItemDetailApi;
import com.dalnetra.module_itemdetail.param.AppraisalParam;

public class ItemDetailCommentDialog extends XDialogFragment {
    @BindView(R2.id.iv_close)
    ImageView ivClose;

    @BindView(R2.id.edt_comment)
    public EditText edtComment;
    @BindView(R2.id.tv_comment_send)
    public TextView tvCommentSend;
    /**
     * Cleared in dismiss, so it is one-shot per showing and must be set again for each display.
     */
    private ActionListener mListener;
    private Dialog dialog = null;
    private InputMethodManager mImm;
    private static final String KEY_ID = "ID";
    private String mId;

    /**
     * Keeping the id in the arguments lets the framework restore it if the fragment is recreated.
     */
    public static ItemDetailCommentDialog newInstance(String id) {
        ItemDetailCommentDialog dialog = new ItemDetailCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected Dialog createDialog() {
        // Later calls return the same dialog object instead of building a new one.
        if (dialog != null) return dialog;
        // 去掉Dialog标题
        dialog = new Dialog(getContext(), R.style.BottomEnterDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_detail_comment_input);
        dialog.setCanceledOnTouchOutside(true);
        // Consuming BACK means the back key never closes the dialog; only the close button, an
        // outside touch or a successful send do.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Asks for the keyboard to be visible as soon as the window gains focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.setAttributes(lp);
        }

        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString(KEY_ID);
        }
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        edtComment.requestFocus();
        mImm.showSoftInput(edtComment, 0);
        ivClose.setOnClickListener(v -> dismiss());
        tvCommentSend.setOnClickListener(v -> {
            // A true result from ClickFilterUtil.filter() drops the click, so no request is sent
            // and the text stays.
            if (ClickFilterUtil.filter()) {
                return;
            }
            String commentContent =  edtComment.getText().toString().trim();
            if (!TextUtils.isEmpty(commentContent)) {
                // The third argument is the fixed string "20".
                submitAppraisal(commentContent, mId, "20");
            } else {
                Toast.makeText(mContext, "点评为空", Toast.LENGTH_LONG).show();
            }
            // The field is cleared whether the comment was sent or rejected as empty, so a failed
            // request loses the typed text.
            edtComment.setText("");
        });
    }

    private void submitAppraisal(String commentContent, String id, String imgUrl) {
        // The progress dialog is shown only when the host is an XActivity; both callbacks hide it
        // under the same check.
        if (getContext() != null && getContext() instanceof XActivity) {
            ((XActivity) getContext()).showProgressDialog();
        }

        RequestServer.getInstance().getApiService(ItemDetailApi.class)
                .submitAppraisal("application/json", new AppraisalParam(commentContent, id, imgUrl))
                .observe(getViewModel(),new SimpleCallback<CommonEntry<Boolean>>() {
                    @Override
                    public void onSuccess(CommonEntry<Boolean> entry) {
                        super.onSuccess(entry);
                        if (getContext() != null && getContext() instanceof XActivity) {
                            ((XActivity) getContext()).hideProgressDialog();
                        }

                        // Only an explicit TRUE payload counts as success. A false or null payload
                        // just hides the progress dialog with no message.
                        if (entry != null && Boolean.TRUE.equals(entry.getEntry())) {
                            handleComment(commentContent);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandler.ResponseThrowable throwable) {
                        super.onError(throwable);
                        if (getContext() != null && getContext() instanceof XActivity) {
                            ((XActivity) getContext()).hideProgressDialog();
                        }
                        ToastUtil.show(getContext(), throwable.getMessage());
                    }
                });
    }

    /**
     * The listener is notified before dismiss because dismiss sets mListener to null.
     */
    private void handleComment(String content) {
        ToastUtil.showAtCenter(mContext, "点评发表成功", R.drawable.toast_top_success);
        if(mListener != null){
            mListener.onCommentSend(content);
        }
        mImm.showSoftInput(edtComment, InputMethodManager.SHOW_FORCED);
        mImm.hideSoftInputFromWindow(edtComment.getWindowToken(), 0);
        edtComment.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        mListener = null;

        // mImm is null if the dialog is dismissed before initActivityCreated has run.
        if (mImm != null) {
            mImm.showSoftInput(edtComment, InputMethodManager.SHOW_FORCED);
            mImm.hideSoftInputFromWindow(edtComment.getWindowToken(), 0);
        }

        super.dismiss();
    }

    public interface ActionListener{
        void onCommentSend(String content);
    }

    public void setListener(ActionListener listener) {
        mListener = listener;
    }
}
