package io.gallero.sdk.exceptions.document

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Error for missing document detector models; its message names the
 * io.gallero:sdk-ml-docdetector-assets dependency.
 */
class DocumentDetectorGradleDependencyException :
    GradleDependencyException("Document detector models", "sdk-ml-docdetector-assets")
