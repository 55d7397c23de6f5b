/*
 * Records the generated regex initializer in ServiceLoader under the IRegexAnnotationInit
 * interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.RegexAnnotationInit_8a2ab0a8802500534ab2353334f21885;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Router centric generated initiator class. Do not modify.
 */
public class ServiceInit_b615f4ce9677cfabd17b4deec68df264 {
    public static void init() {
        // The entry pairs the interface with the implementation's fully qualified name as a string
        // and its class object; false is passed as given.
        ServiceLoader.put(IRegexAnnotationInit.class, "com.sankuai.waimai.router.generated.RegexAnnotationInit_8a2ab0a8802500534ab2353334f21885", RegexAnnotationInit_8a2ab0a8802500534ab2353334f21885.class, false);
    }
}
