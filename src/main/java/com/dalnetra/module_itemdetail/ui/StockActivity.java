/*
 * Lets the user file a stock request: a count typed into stockDateEt plus a date picked in
 * WheelPickerDataDialog, both sent with stockId and type through ItemDetailApi.chooseItem. The
 * dialog's listener and the text watcher each call setStockSubmitTvStatus, so whichever input
 * arrives last decides when the submit view becomes enabled. That happens once a non-empty count
 * and a non-empty requestDate both exist. On a non-null result the activity posts on two
 * LiveEventBus channels and closes; an empty result or an error shows a toast and keeps the page
 * open.
 */
package com.dalnetra.module_itemdetail.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_util.toast.ToastUtil;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.ui.XActivity;
import com.dalnetra.module_itemdetail.R;
import com.dalnetra.module_itemdetail.R2;
import com.dalnetra.module_itemdetail.api.ItemDetailApi;

/**
 * 备货活动页
 */

@RouterUri(path = "/stock")
public class StockActivity extends XActivity<XViewModel> {

    @BindView(R2.id.status_bar)
    View statusBar;
    @BindView(R2.id.stock_date_ev)
    TextView stockTimeEv;
    @BindView(R2.id.stock_date_et)
    EditText stockDateEt;
    @BindView(R2.id.stock_submit_tv)
    TextView stockSubmitTv;

    /**
     * stockId and type are filled from the bundle initData gets (the route's query, or the saved
     * state), with "" when a key is absent; chooseItem sends them as they stand.
     */
    private String stockId;
    private String type;
    /**
     * Created once in initData; its listener stores the request-format date in requestDate and
     * shows the display form in stockTimeEv.
     */
    WheelPickerDataDialog dialog;
    /**
     * Request-format date from the picker; it stays null until the first pick, which keeps submit
     * disabled.
     */
    private String requestDate;

    @Override
    public int initLayoutId() {
        return R.layout.stock_activity_layout;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(statusBar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only a non-null bundle fills the two ids; without one they keep their default null and
        // chooseItem sends null for both.
        if (savedInstanceState != null) {
            stockId = savedInstanceState.getString("stock_id", "");
            type = savedInstanceState.getString("stock_type", "");
        }
        dialog = new WheelPickerDataDialog(this);
        dialog.setOnItemSelectedListener((date, requestDate) -> {
            stockTimeEv.setText(date);
            this.requestDate = requestDate;
            // Re-checks submit with the current count, since picking a date can be the step that
            // completes the form.
            if (stockDateEt.getText() != null)
                setStockSubmitTvStatus(stockDateEt.getText().toString());
        });
        stockDateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-checks on every edit, so clearing the field disables submit again.
                if (charSequence != null)
                    setStockSubmitTvStatus(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Enables submit only when both s and requestDate are non-empty: for example, count "3" with
     * no date picked stays disabled, and turns enabled as soon as the dialog reports a date.
     */
    private void setStockSubmitTvStatus(String s) {
        if (s == null || s.equals(""))
            stockSubmitTv.setEnabled(false);
        else if (requestDate == null || requestDate.equals(""))
            stockSubmitTv.setEnabled(false);
        else
            stockSubmitTv.setEnabled(true);
    }

    @OnClick({R2.id.stock_date_rl, R2.id.stock_back_iv, R2.id.stock_submit_tv})
    void onClick(View view) {
        if (view.getId() == R.id.stock_date_rl) {
            dialog.show();
        } else if (view.getId() == R.id.stock_back_iv) {
            finish();
        } else if (view.getId() == R.id.stock_submit_tv) {
            // Rejects counts of zero or below before sending; the enabled state alone only
            // guarantees the text is non-empty.
            if (Integer.parseInt(stockDateEt.getText().toString()) <= 0) {
                ToastUtil.show(this, "备货数量需要大于1");
                return;
            }
            // Sends the count as the raw field text and the date in the request format from the
            // dialog.
            chooseItem(stockId, type, stockDateEt.getText().toString(), requestDate);
        }
    }

    /**
     * 备货接口
     *
     * @param id
     * @param type
     * @param count
     * @param startTime
     */
    private void chooseItem(String id, String type, String count, String startTime) {
        RequestServer.getInstance().getApiService(ItemDetailApi.class).chooseItem(id, type, count, startTime).observe(viewModel,
                new SimpleCallback<CommonEntry<ItemShortVOModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<ItemShortVOModel> entry) {
                        super.onSuccess(entry);
                        // Only a non-null entry counts as success; the entry goes to
                        // event_stock_status and true to event_item_remind, both posted before
                        // finish closes the page.
                        if (entry.getEntry() != null) {
                            //申请备货成功，通知详情页更新按钮状态
                            LiveEventBus.get("event_stock_status").post(entry.getEntry());
                            //设置备货提醒状态
                            LiveEventBus.get("event_item_remind").post(true);
                            finish();
                        } else {
                            ToastUtil.show(StockActivity.this, "申请备货失败，请重试");
                        }
                    }

                    @Override
                    public void onError(ExceptionHandler.ResponseThrowable
                                                responseThrowable) {
                        super.onError(responseThrowable);
                        // Shows the error's message and leaves the page open, so the user can
                        // submit again.
                        ToastUtil.show(StockActivity.this, responseThrowable.getMessage());
                    }
                });
    }
}
