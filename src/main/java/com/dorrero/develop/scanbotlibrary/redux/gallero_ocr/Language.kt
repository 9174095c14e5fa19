/*
 * Maps each of seven app-side OCR languages to a constant of the io.gallero.sdk Language enum,
 * exposed as galleroLanguage.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

enum class Language(val galleroLanguage: io.gallero.sdk.entity.Language) {
	ENGLISH(io.gallero.sdk.entity.Language.ENG),
	GERMAN(io.gallero.sdk.entity.Language.DEU),
	SPANISH(io.gallero.sdk.entity.Language.SPA),
	FRENCH(io.gallero.sdk.entity.Language.FRA),
	DUTCH(io.gallero.sdk.entity.Language.NLD),
	PORTUGAL(io.gallero.sdk.entity.Language.POR),
	TURKISH(io.gallero.sdk.entity.Language.TUR)
}
