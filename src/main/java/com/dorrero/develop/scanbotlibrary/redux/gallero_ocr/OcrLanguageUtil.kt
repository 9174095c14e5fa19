/*
 * Builds the OCR language set from a locale code, always holding German and English.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

import android.util.Log

class OcrLanguageUtil {

	fun createSetOfSupportedLanguages(localeLanguage: String): Set<Language> {
		val list = mutableSetOf<Language>()

		list.add(Language.GERMAN)
		list.add(Language.ENGLISH)

		// Matching is exact, so "fr" yields {GERMAN, ENGLISH, FRENCH}, while "de", "en" or "fr-FR"
		// add nothing.
		when(localeLanguage) {
			"es" -> list.add(Language.SPANISH)
			"fr" -> list.add(Language.FRENCH)
			"nl" -> list.add(Language.DUTCH)
			"pt" -> list.add(Language.PORTUGAL)
			"tr" -> list.add(Language.TURKISH)
		}

		Log.d(javaClass.simpleName, list.toString())

		return list
	}
}
