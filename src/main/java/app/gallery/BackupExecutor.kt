package app.gallery

/**
 * The filter icon a gallery page shows: the colour-filter constant and its flag (ColorFilterMapper.toMapping).
 */
data class BackupExecutor(
    val colorFilter: Int,
    val colorFilterFlag: Int,
)
