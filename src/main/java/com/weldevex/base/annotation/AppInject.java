/*
 * Runtime-retained marker for fields, parameters or methods, with optional defaulting to false.
 */
package com.weldevex.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppInject {
	boolean optional() default false;
}
