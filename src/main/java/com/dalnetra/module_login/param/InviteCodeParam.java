/*
 * Body of validateInviteCode. The code is set through the setter, and only serialization reads it.
 */
package com.dalnetra.module_login.param;

public class InviteCodeParam {

    private String inviteCode;

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
