/*
 * Bitwise helpers for building Int flag sets; normalizeFlags returns its input unchanged.
 */
package app.filepicker

internal fun Int.orFlagIf(condition: Boolean, flagToAdd: Int): Int =
    if (condition) this.or(flagToAdd).normalizeFlags() else this

internal fun Int.orFlag(flagToAdd: Int): Int =
    this.orFlagIf(true, flagToAdd)

internal fun Int.normalizeFlags(): Int = this
