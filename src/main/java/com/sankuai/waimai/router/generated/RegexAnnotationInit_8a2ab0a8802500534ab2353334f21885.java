/*
 * Registers a single regex route with the given RegexAnnotationHandler, pointing URIs that contain
 * a scheme separator at a SystemBrowserHandler.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;
import com.dalnetra.lib_base.handler.SystemBrowserHandler;

/**
 * Router centric generated initiator class. Do not modify.
 */
public class RegexAnnotationInit_8a2ab0a8802500534ab2353334f21885 implements IRegexAnnotationInit {
    public void init(RegexAnnotationHandler register) {
        // A match needs only "://" with any text around it; the false and 0 go to register
        // unchanged.
        register.register("(.*(?!http))://.*", new SystemBrowserHandler(), false, 0);
    }
}
