/*
 * A runtime-retained javax.inject qualifier for fields, methods and parameters, picking out one
 * binding among several of the same type.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Qualifier
public @interface MoveOperation {
}
