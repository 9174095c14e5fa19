package io.gallero.sdk.exceptions.docqualityanalyzer

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Error for missing Document Quality Analyzer models; its message names the
 * io.gallero:sdk-multitasktext-assets dependency.
 */
class DocumentQualityAnalyzerGradleDependencyException: GradleDependencyException(
    "Document Quality Analyzer models",
    "sdk-multitasktext-assets"
)
