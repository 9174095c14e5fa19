/*
 * Qualifier that picks one injected binding where several share a type; allowed on fields, methods
 * and parameters, and kept at runtime.
 */
package com.belnonex.evmelix.views.uploadstatus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface UploadMessage {
}
