/*
 * Retrofit declarations of the item-detail calls, each mapped to one endpoint and returning a
 * ModulesObservableCall around the server's CommonEntry envelope. Form-encoded calls send their
 * arguments as fields, submitAppraisal sends a body under a Content-Type the caller supplies, and
 * GET calls send query parameters.
 */
package com.dalnetra.module_itemdetail.api;

import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.module_base.entry.PidUrlEntry;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_base.net.ModulesObservableCall;
import com.dalnetra.module_itemdetail.entry.ItemConvertEntry;
import com.dalnetra.module_itemdetail.entry.ShelveEntry;
import com.dalnetra.module_itemdetail.param.AppraisalParam;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ItemDetailApi {

    /**
     * @param startTime yyyy-MM-dd HH:mm:ss
     */
    @FormUrlEncoded
    @POST("item/chooseItem")
    ModulesObservableCall<CommonEntry<ItemShortVOModel>> chooseItem(@Field("id") String id, @Field("type") String type,
                                                                   @Field("count") String count, @Field("startTime") String startTime);

    /**
     * The caller passes the Content-Type value itself, and the configured converter serializes the
     * AppraisalParam as the request body.
     */
    @POST("item/submitAppraisal")
    ModulesObservableCall<CommonEntry<Boolean>> submitAppraisal(@Header("Content-Type") String contentType, @Body AppraisalParam param);

    @GET("item/pidUrl")
    ModulesObservableCall<CommonEntry<PidUrlEntry>> getPidUrl(@Query("sourceType") int sourceType);

    @FormUrlEncoded
    @POST("item/shelve")
    ModulesObservableCall<CommonEntry<ShelveEntry>> shelve(@Field("id") String id, @Field("sourceType") int sourceType);

    /**
     * Returns the coupon link and item link for the given id.
     */
    @GET("item/convert")
    ModulesObservableCall<CommonEntry<ItemConvertEntry>> convertItem(@Query("id") String id);
}
