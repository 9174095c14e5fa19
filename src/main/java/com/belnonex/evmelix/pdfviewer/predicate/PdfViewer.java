/*
 * Runtime-retained javax.inject qualifier that tells fields, methods or parameters apart from
 * other bindings of the same type.
 */
package com.belnonex.evmelix.pdfviewer.predicate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface PdfViewer {
}
