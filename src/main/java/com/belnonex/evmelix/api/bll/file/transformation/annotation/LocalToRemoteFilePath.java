/*
 * javax.inject qualifier annotation, kept at runtime, that can mark fields, methods and parameters
 * to tell apart otherwise identical injected bindings.
 */
package com.belnonex.evmelix.api.bll.file.transformation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalToRemoteFilePath {
}
