/*
 * Immutable OCR options built through Builder; binarize defaults to false.
 */
package ocr.recognizer

class OcrSettings private constructor(
	val binarize: Boolean,
) {

	private constructor(builder: Builder): this(
		binarize = builder.binarize,
	)

	class Builder {

		var binarize: Boolean = false
			private set

		fun build(): OcrSettings {
			return OcrSettings(this)
		}
	}
}
