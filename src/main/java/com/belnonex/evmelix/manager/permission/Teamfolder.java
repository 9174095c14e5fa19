/*
 * Dependency injection qualifier that tells apart team folder bindings of a shared type; kept at
 * runtime and usable on fields, methods and parameters.
 */
package com.belnonex.evmelix.manager.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface Teamfolder {
}
