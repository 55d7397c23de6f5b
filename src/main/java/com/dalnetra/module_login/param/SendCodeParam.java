/*
 * Body of sendValidateCode4Reg, filled through setters. Any field whose setter is not called stays
 * null, and only serialization reads the fields.
 */
package com.dalnetra.module_login.param;

public class SendCodeParam {

    private String mobile;
    private String deviceId;
    private String inviteCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
