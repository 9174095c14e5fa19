/*
 * An unchecked exception type that carries no message or cause.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

class CreateDocumentException() : RuntimeException()
