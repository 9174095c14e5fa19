package io.gallero.genericdocument.entity

/**
 * Configuration for Result Accumulation feature
 */
public data class ResultAccumulationConfig(
    /** Number of confirmations required for a field to be considered stable */
    public val minConfirmations: Int = 3,

    /** Minimum confidence value for a field to be considered stable */
    public val minConfidenceForStableField: Float = 0.8f,

    /** Threshold that triggers automatic clearing of accumulated results */
    public val autoClearThreshold: Int = 4,
)
