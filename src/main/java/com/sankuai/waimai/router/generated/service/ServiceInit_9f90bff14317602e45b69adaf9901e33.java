/*
 * Registers three implementations with the router's ServiceLoader, each under its own string key.
 * LoginService backs ILoginService with the singleton flag set, while PlatformDialog and
 * CategoryDialog back their dialog-service interfaces with the flag cleared. Lookups go by
 * interface and key.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.dalnetra.module_base.service.ICategoryDialogService;
import com.dalnetra.module_base.service.ILoginService;
import com.dalnetra.module_base.service.IPlatformService;
import com.dalnetra.module_login.service.LoginService;
import com.dalnetra.module_login.ui.CategoryDialog;
import com.dalnetra.module_login.ui.PlatformDialog;

public class ServiceInit_9f90bff14317602e45b69adaf9901e33 {
  public static void init() {
    ServiceLoader.put(ILoginService.class, "/login_service", LoginService.class, true);
    ServiceLoader.put(IPlatformService.class, "/platform_dialog", PlatformDialog.class, false);
    ServiceLoader.put(ICategoryDialogService.class, "/category_dialog", CategoryDialog.class, false);
  }
}
