package com.calvemex.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：模块的描述注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.TYPE })
public @interface XModule {

}
