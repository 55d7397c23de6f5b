/*
 * Bottom-sheet dialog that shows the user's pid and sends them to a URL to set it up, registered
 * as a fragment service under "/pid". On creation it fetches the pid and URL for the TB source
 * through XServiceManager and fills the pid label. The copy button copies the pid and opens the
 * URL. The close button reports through XServiceManager.setPid, stores the "has_settled_pid" flag
 * on success and dismisses either way.
 */
package com.dalnetra.module_itemdetail.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sankuai.waimai.router.annotation.RouterService;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.toast.ToastUtil;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.model.SourceType;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.service.IFragmentService;
import com.dalnetra.module_base.service.XServiceManager;
import com.dalnetra.module_base.ui.XDialogFragment;
import com.dalnetra.module_itemdetail.R;

@RouterService(interfaces = IFragmentService.class, key = "/pid")
public class PidSettingDialog extends XDialogFragment implements IFragmentService  {
    private ImageView ivIconKs;
    private TextView tvPid;
    private String mUrl;
    private String mPid;

    public static PidSettingDialog create() {
        return new PidSettingDialog();
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.BottomEnterDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_dialog_pid_setting);
        ivIconKs = dialog.findViewById(R.id.iv_icon_ks);
        tvPid = dialog.findViewById(R.id.tv_pid);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIconKs.getLayoutParams();
        // A negative bottom margin of the qb_px_72 dimension pushes the icon past the bottom edge
        // of its layout slot, so it overlaps what lies below.
        params.bottomMargin = (int) -getResources().getDimension(R.dimen.qb_px_72);
        ivIconKs.setLayoutParams(params);
        TextView tvCopyPid = dialog.findViewById(R.id.tv_copy_pid);
        tvCopyPid.setOnClickListener(v -> {
            // 复制剪切板
            if (getContext() != null) {
                ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (manager != null) {
                    ClipData clipData = ClipData.newPlainText(null, mPid);
                    manager.setPrimaryClip(clipData);
                }
            }
            // The jump runs even if no clipboard manager was available, and it uses whatever URL
            // has been fetched so far.
            handleSettingPid(mUrl);
        });
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(v -> {
            handleCloseClick();
        });
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        getPidUrl(SourceType.KEY_SOURCE_TYPE_TB);
    }

    private void getPidUrl(SourceType sourceType){
        // A null entry is what the service delivers on a failed request, so the dialog closes
        // itself.
        XServiceManager.getPidUrl(sourceType, pidUrlEntry -> {
            if(pidUrlEntry != null){
                // The pid and URL are stored only when a URL came back. Otherwise both fields stay
                // null, and the copy button later shows the error toast.
                if (CheckUtil.isNotEmpty(pidUrlEntry.getUrl())) {
                    mPid = pidUrlEntry.getPid();
                    // An empty pid leaves the label with its layout text, while the URL is still
                    // kept.
                    if (CheckUtil.isNotEmpty(mPid)) {
                        tvPid.setText(mPid);
                    }
                    mUrl = pidUrlEntry.getUrl();
                }
            }else{
                dismiss();
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, and the caller passes that field.
     */
    private void handleSettingPid(String mUrl) {
        if (CheckUtil.isNotEmpty(mUrl)) {
            RouterJump.toKwai(getContext(), mUrl);
            dismiss();
        } else {
            ToastUtil.show(getContext(), getResources().getString(R.string.string_msg_action_error));
        }
    }

    private void handleCloseClick() {
        // The dialog closes whatever the result; only a true result writes the flag.
        XServiceManager.setPid(getViewModel(),success -> {
            if(success){
                SPUtils.putData("has_settled_pid", true);
            }
            dismiss();
        });
    }

    @Override
    public Fragment provideInstance() {
        // Returns a new dialog rather than this instance, so every router lookup gets a fresh
        // fragment.
        return new PidSettingDialog();
    }
}
