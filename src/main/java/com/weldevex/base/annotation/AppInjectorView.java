/*
 * Runtime-retained field annotation giving a view id (default -1) plus key and listener names,
 * each empty unless set.
 */
package com.weldevex.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AppInjectorView {
    int id() default -1;
    String key() default "";
    String click() default "";
    String longclick() default "";
    String touch() default "";
    String focuschange() default "";
}
