/*
 * Retrofit endpoint for the profit summary, answered as a CommonEntry through the module's call
 * type.
 */
package com.dalnetra.module_data.api;

import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.module_base.net.ModulesObservableCall;
import com.dalnetra.module_data.module.ProfitBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Example: getProfitData(1) sends GET data/profit?type=1 relative to the Retrofit base URL.
 */
public interface DataApi {

    /**
     * @param type 0 today against yesterday, otherwise this month against last month
     */
    @GET("data/profit")
    ModulesObservableCall<CommonEntry<ProfitBean>> getProfitData(@Query("type") int type);
}
