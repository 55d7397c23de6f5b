/*
 * Retrofit declarations for the two registration calls. Each posts a body under the Content-Type
 * the caller gives and returns a CommonEntry whose payload is a Boolean.
 */
package com.dalnetra.module_login.api;

import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.module_base.net.ModulesObservableCall;
import com.dalnetra.module_login.param.InviteCodeParam;
import com.dalnetra.module_login.param.SendCodeParam;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * ModulesObservableCallTest shows that a rejected code comes back as a failed envelope
     * delivered to onError, not as a success carrying false.
     */
    @POST("login/validateInviteCode")
    ModulesObservableCall<CommonEntry<Boolean>> validateInviteCode(@Header("Content-Type") String contentType, @Body InviteCodeParam param);

    @POST("login/sendValidateCode4Reg")
    ModulesObservableCall<CommonEntry<Boolean>> sendValidateCode4Reg(@Header("Content-Type") String contentType, @Body SendCodeParam param);
}
