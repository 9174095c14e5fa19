/*
 * Top-level scanner settings as a data class whose fields all have defaults, so callers set only
 * what they change. Detailed decoding options sit in the nested additional config.
 */
package io.gallero.sdk.barcode.entity

data class BarcodeScannerConfig(val barcodeFormats: List<BarcodeFormat> = BarcodeFormat.COMMON_CODES,
                                val acceptedDocumentFormats: List<BarcodeDocumentFormat> = emptyList(),
                                val engineMode: EngineMode = EngineMode.NextGen,
                                val saveCameraPreviewFrame: Boolean = false,
                                val additionalConfig: BarcodeScannerAdditionalConfig = BarcodeScannerAdditionalConfig())
