/*
 * Counts of the items that one batch delete reported as succeeded or as failed.
 */
package com.belnonex.himedia.bll.delete

data class DeleteOperationResult(
        val successCount: Int,
        val errorCount: Int
)
