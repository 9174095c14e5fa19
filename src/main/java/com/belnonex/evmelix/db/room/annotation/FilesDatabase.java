/*
 * Runtime-retained javax.inject qualifier that tells apart bindings of the same type at fields,
 * methods and parameters marked FilesDatabase.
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
public @interface FilesDatabase {
}
