// Stand-in for WMRouter's annotation.RouterProvider (not served): own code written from the app's calls.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the static factory of a service; the stand-in's ServiceLoader uses the no-argument
 * constructor instead.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RouterProvider {
}
