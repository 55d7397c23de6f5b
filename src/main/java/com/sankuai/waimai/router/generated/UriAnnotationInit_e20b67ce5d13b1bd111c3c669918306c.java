/*
 * Registers five data-module paths on the handler: income and expenditure, withdrawals, withdrawal
 * details, collection and income statements. ServiceInit_a1477f8933ad363ac821eee6793855ce lists
 * this class under IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_e20b67ce5d13b1bd111c3c669918306c implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/income_expenditure", "com.dalnetra.module_data.ui.IncomeExpenditureActivity", false);
        // /withdrawal and /withdrawal_details are distinct strings, so each is its own entry.
        // Every entry in this file passes false and no interceptor.
        handler.register("", "", "/withdrawal", "com.dalnetra.module_data.ui.WithdrawalActivity", false);
        handler.register("", "", "/withdrawal_details", "com.dalnetra.module_data.ui.WithdrawalDetailsActivity", false);
        handler.register("", "", "/collection", "com.dalnetra.module_data.ui.CollectionActivity", false);
        handler.register("", "", "/income_statement", "com.dalnetra.module_data.ui.IncomeStatementActivity", false);
    }
}
