/*
 * Holds screen state: a url, an optional file, and an error message id that defaults to 0.
 */
package app.pelrilix

import app.dormerel.GardaroFile

data class GardaroUiState constructor(
    val url: String,
    val gardaroFile: GardaroFile?,
    val errorMessage: Int = 0
) {

    val fileName: String get() = gardaroFile?.accessToken ?: ""
}
