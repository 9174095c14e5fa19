/*
 * Marker with no members, readable at runtime and allowed only on fields, methods and parameters,
 * not on types.
 */
package com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface GridItem {
}
