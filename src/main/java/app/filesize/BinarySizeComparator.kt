/*
 * Orders binary units by multiplier; a null unit or multiplier sorts first.
 */
package app.filesize

import app.units.BinaryUnit

class BinarySizeComparator : Comparator<BinaryUnit> {
    override fun compare(o1: BinaryUnit?, o2: BinaryUnit?): Int = compareValues(o1?.multiplier, o2?.multiplier)
}
