/*
 * Injection qualifier marking the bottom-toast variant of a binding. It is kept at runtime and
 * applies to fields, methods and parameters.
 */
package com.belnonex.evmelix.message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface BottomToastMessage {
}
