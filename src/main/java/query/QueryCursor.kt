/*
 * Exposes a list of DocumentProjection rows as an Android cursor and reads values from the row at
 * the current cursor position. Callers set the rows, the query args and the loading flag, and
 * getExtras then reports all three.
 */
package query

import android.database.AbstractCursor
import android.os.Bundle
import app.filepicker2.DocumentProjection

class QueryCursor constructor(
    private val supportedHonoredArgs: Set<String> = setOf(
        *arrayOf(
            "android:query-arg-sort-columns",
            "android:query-arg-sort-direction"
        )
    )
) : AbstractCursor() {
    private var loading = false
    private var queryArgs = Bundle()
    var rows: List<DocumentProjection> = emptyList()

    fun setQueryArgs(queryArgs: Bundle) {
        this.queryArgs = queryArgs
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getColumnNames(): Array<String> = DocumentProjection.columns

    override fun getCount(): Int = rows.size

    override fun getDouble(column: Int): Double = 0.0

    override fun getFloat(column: Int): Float = 0f

    /**
     * Values are read from rows at getPosition(), so the cursor must be on a valid row. At
     * position -1 or past the end, the list access throws.
     */
    override fun getInt(column: Int): Int = rows[getPosition()].getIntColumnValue(column)

    override fun getLong(column: Int): Long = rows[getPosition()].getLongColumnValue(column)

    override fun getShort(column: Int): Short = 0

    override fun getString(column: Int): String = rows[getPosition()].getColumnValue(column)

    override fun isNull(column: Int): Boolean = false

    override fun getExtras(): Bundle {
        val res = Bundle()
        res.putBoolean(
            "loading",
            loading
        )
        res.putStringArray(
            "android.content.extra.HONORED_ARGS",
            supportedHonoredArgs.intersect(queryArgs.keySet()).toTypedArray()
        )
        return res
    }
}
