/*
 * Orders decimal units by multiplier; a null unit or multiplier sorts first.
 */
package app.filesize

import app.units.DecimalUnit

class DecimalSizeComparator : Comparator<DecimalUnit> {
    override fun compare(o1: DecimalUnit?, o2: DecimalUnit?): Int = compareValues(o1?.multiplier, o2?.multiplier)
}
