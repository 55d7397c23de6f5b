// Stand-in for WMRouter's annotation.RouterUri (not served): own code written from the app's calls.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a page and its path; the registration itself is the generated UriAnnotationInit_* class.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterUri {
    String path();
}
