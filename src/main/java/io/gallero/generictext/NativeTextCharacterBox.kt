/*
 * Pairs one character with a Double confidence value and a Rect.
 */
package io.gallero.generictext

import android.graphics.Rect

data class NativeTextCharacterBox(
    val char: Char,
    val confidenceValue: Double,
    val rect: Rect,
)
