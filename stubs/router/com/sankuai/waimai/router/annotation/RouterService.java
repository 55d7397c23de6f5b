// Stand-in for WMRouter's annotation.RouterService (not served): own code written from the app's calls.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service implementation; the registration itself is the generated ServiceInit_* class.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterService {
    Class<?>[] interfaces();

    String key() default "";

    boolean singleton() default false;
}
