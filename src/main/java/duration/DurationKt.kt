/*
 * Packs durations into a Long whose lowest bit flags the unit, 0 for nanoseconds and 1 for
 * milliseconds, with the value shifted left by one bit. Values that are small enough are stored in
 * nanoseconds. Larger ones fall back to milliseconds, clamped so the shift cannot overflow.
 */
package duration

import ranges.clamp

/**
 * Units ordered at or below SECONDS skip the range check; for example, Int.MAX_VALUE seconds is
 * about 2.1e18 ns, which stays under the nanosecond bound.
 */
public fun Int.toDuration(unit: DurationUnit): Long = when {
    unit <= DurationUnit.SECONDS -> rawNanosDuration(value = convertDurationUnitChecked(value = toLong(), sourceUnit = unit, targetUnit = DurationUnit.NANOSECONDS))
    else -> toLong().toDurationLong(unit)
}

internal fun Long.toDurationLong(unit: DurationUnit): Long {
    // The nanosecond bound expressed in this unit; for MILLISECONDS it comes to about
    // 4611686018426 ms.
    val lower = convertDurationUnitChecked(value = 4611686018426999999L, sourceUnit = DurationUnit.NANOSECONDS, targetUnit = unit)
    return when (this) {
        in -lower..lower -> rawNanosDuration(value = convertDurationUnitChecked(value = this, sourceUnit = unit, targetUnit = DurationUnit.NANOSECONDS))
        else -> rawMillisDuration(value = clamp(convertDurationUnit(value = this, sourceUnit = unit, targetUnit = DurationUnit.MILLISECONDS), -4611686018427387903L,  4611686018427387903L))
    }
}

// The lowest bit of the raw value carries the unit flag.
internal fun durationOf(normalValue: Long, unitFlag: Int): Long =
    DurationValue.fromRawValue((normalValue shl 1) + unitFlag)

internal fun durationOfMillis(normalValue: Long): Long =
    rawMillisDuration(value = normalValue)

/**
 * Shifts left and sets the low flag bit, so 5 ms becomes raw 11.
 */
private fun rawMillisDuration(value: Long): Long =
    DurationValue.fromRawValue((value shl 1) + 1)

internal fun millisToNanos(millis: Long): Long = millis * 1000000L

/**
 * Leaves the flag bit at 0, so 5 ns becomes raw 10.
 */
private fun rawNanosDuration(value: Long): Long = DurationValue.fromRawValue(value shl 1)
