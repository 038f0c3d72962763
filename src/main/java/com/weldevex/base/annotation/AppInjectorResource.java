/*
 * Runtime-retained annotation carrying a resource id, defaulting to -1 when none is given.
 */
package com.weldevex.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppInjectorResource {
	int id() default -1;
}
