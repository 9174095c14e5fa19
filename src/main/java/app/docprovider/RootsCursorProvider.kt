/*
 * Builds the roots cursor with the fixed root columns and writes one row for each built root
 * projection.
 */
package app.docprovider

import access.restriction.RestrictionSet
import android.database.Cursor
import android.database.MatrixCursor
import documents.roots.CursorRowWriter
import documents.roots.RootColumns
import documents.roots.RootProjectionBuilder

class RootsCursorProvider(
    private val accessManager: RestrictionSet,
    private val rootProvider: RootProjectionBuilder,
    private val rootRowBuilder: CursorRowWriter
) {

    fun queryRoots(projection: Array<String>?): Cursor {
        val cursor = MatrixCursor(RootColumns.columns())
        // With no access of any kind, the cursor keeps its columns but has no rows, so no root is
        // listed. The projection argument is not used for the columns.
        if (accessManager.hasAnyAccess()) {
            rootProvider
                .buildRootProjections()
                .forEach { rootProjection ->
                    rootRowBuilder.writeRow(cursor.newRow(), rootProjection)
                }
        }

        return cursor
    }

}
