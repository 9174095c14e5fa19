package com.belnonex.evmelix.dependency_injection.qualifiers.screens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Qualifier that selects the PagedRemotePickerPublicFilesScreen binding among several bindings of the same type.
 */
@Qualifier
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface PagedRemotePickerPublicFilesScreen {
}
