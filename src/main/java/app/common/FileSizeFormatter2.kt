/*
 * Adapts the shared file-size formatting to the TimeFormatter interface, keeping a context for it.
 */
package app.common

import android.content.Context
import app.display2.TimeFormatter

class FileSizeFormatter2(private val context: Context): TimeFormatter {
	override fun format(length: Long): String = FileSizeFormatter.format(length, context)
}
