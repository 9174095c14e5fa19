/*
 * Keeps files that the item filter does not mark as foreign.
 */
package app.filter3

import app.factory4.HandleBinding
import app.model.FileInfo2

class ShadowFileFilter(private val shadowFilePredicate: ItemFilter) : HandleBinding<FileInfo2> {

    override fun test(value: FileInfo2): Boolean = !shadowFilePredicate.isForeignItem(value)
}
