package com.belnonex.evmelix.dependency_injection.qualifiers.screens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime qualifier for remote files tab bindings, usable on fields, methods and parameters.
 */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface RemoteFilesTab {
}
