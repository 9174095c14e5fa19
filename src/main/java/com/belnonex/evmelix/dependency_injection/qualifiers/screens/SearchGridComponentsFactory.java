/*
 * Runtime-retained marker annotation without members, allowed on fields, methods and parameters;
 * its package groups it with the screen qualifiers.
 */
package com.belnonex.evmelix.dependency_injection.qualifiers.screens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface SearchGridComponentsFactory {
}
