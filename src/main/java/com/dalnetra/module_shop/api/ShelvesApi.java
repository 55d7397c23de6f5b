/*
 * Retrofit calls for the shop pages. listFloors fetches floor resources selected by a query flag,
 * and itemList posts a GoodsListParamsBean and gets one page of items back.
 */
package com.dalnetra.module_shop.api;

import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_base.net.ModulesObservableCall;
import com.dalnetra.module_home.model.GoodsListParamsBean;
import com.dalnetra.module_home.model.HomeResourceTotalModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShelvesApi {

    /**
     * @param shelves true for the floors of the shelves page
     */
    @GET("shop/listFloors")
    ModulesObservableCall<CommonEntry<List<HomeResourceTotalModel>>> listFloors(@Query("shelves") boolean shelves);

    /**
     * The bean carries both the filters and the page number and size. SampleRoomListFragment
     * rewrites the page fields before each call, so one bean serves every page.
     */
    @POST("shop/itemList")
    ModulesObservableCall<CommonEntry<List<ItemShortVOModel>>> itemList(@Body GoodsListParamsBean params);
}
