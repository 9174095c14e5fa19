// Stand-in for the scanner SDK's document composer contract (io.gallero.sdk.docprocessing.compose;
// the SDK is not in the build): a composer writes a Document from pages or image URIs, configured
// by a ComposerConfig (a PDF composer takes a PDF config with its page size).
package io.gallero.sdk.docprocessing.compose

import io.gallero.sdk.entity.Document

interface Composer {
    fun composeDocument(document: Document, input: PdfRendererInput, composerConfig: ComposerConfig)
}

interface ComposerConfig
