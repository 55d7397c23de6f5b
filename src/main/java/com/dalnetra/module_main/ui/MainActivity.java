/*
 * Builds the main screen. The main_container in the layout receives a fragment obtained from the
 * router by key, and a dialog is shown over it until the agreement flag is stored as true.
 */
package com.dalnetra.module_main.ui;

import android.os.Bundle;

import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.module_base.service.IFragmentService;
import com.dalnetra.module_base.ui.XActivity;
import com.dalnetra.module_login.ui.HomeAgreementDialog;
import com.dalnetra.module_main.R;
import com.sankuai.waimai.router.Router;

/**
 * The main page ("/main"): hosts the shop fragment that this version registers and, on the first
 * start, asks for the privacy agreement.
 */
public class MainActivity extends XActivity<XViewModel> {

    @Override
    public int initLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            // Router.getService returns the IFragmentService registered under "/shop_fragment",
            // and its provideInstance supplies the fragment to add.
            IFragmentService shop = Router.getService(IFragmentService.class, "/shop_fragment");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, shop.provideInstance()).commitNow();
        }
        // The flag defaults to false, so the dialog shows on every start until something stores
        // true under "app_frist_agreement".
        if (!SPUtils.getData("app_frist_agreement", false)) {
            HomeAgreementDialog.newInstance().show(getSupportFragmentManager(), "agreement");
        }
    }
}
