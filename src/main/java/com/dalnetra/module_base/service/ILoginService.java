/*
 * Answers whether a user is logged in. XServiceManager looks it up under "/login_service".
 */
package com.dalnetra.module_base.service;

public interface ILoginService {
    boolean isLogin();
}
