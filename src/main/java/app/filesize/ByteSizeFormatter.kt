package app.filesize

import android.content.Context
import android.text.format.Formatter
import app.units.UnitFormat

class ByteSizeFormatter(private val context: Context) : UnitFormat<Long, String> {

    /**
     * formats bytes according to its origin value in its byte condition with units such as kilobyte, megabyte, gigabyte etc.
     * @param bytes the size in bytes, -1 if unknown
     * @return formatted string including the amount of data and the declaration of its data units according to the value
     */
    override fun format(bytes: Long): String {
        if (bytes == -1L) { // -1 marks an unknown size, which is shown as an empty string
            return ""
        }
        // Uses the platform formatter, so units and rounding follow the device locale.
        return Formatter.formatFileSize(context, bytes)
    }
}
