/*
 * Runtime-retained javax.inject qualifier, for fields, methods and parameters, that selects
 * bindings marked UploadHistoryDatabase over other bindings of the same type.
 */
package com.belnonex.evmelix.db.room.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface UploadHistoryDatabase {
}
