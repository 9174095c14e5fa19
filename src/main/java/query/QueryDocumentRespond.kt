/*
 * Carries a document query's request string, rows, completion flag and optional error. create
 * builds one with no rows and no error.
 */
package query

import app.filepicker2.DocumentProjection

data class QueryDocumentRespond(
    val queryRequest: String,
    val data: List<DocumentProjection>,
    val loadingCompleted: Boolean,
    val throwable: Throwable? = null
) {
    companion object {
        fun create(loadingCompleted: Boolean = true) =
            QueryDocumentRespond("", emptyList(), loadingCompleted)
    }
}
