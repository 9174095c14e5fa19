/*
 * Member-less annotation kept at runtime so reflection can see it, and accepted only on fields,
 * methods and parameters.
 */
package com.belnonex.evmelix.dependency_injection.qualifiers.screens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface SearchListComponentsFactory {
}
