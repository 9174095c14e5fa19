/*
 * Ranks RAM pressure into three levels, each tagged with a percentage value.
 */
package com.belnonex.evmelix.memory_utils

enum class RAMemoryState(val memoryPercent: Float){
    CRITICAL (50.0F),
    LOW (100.0F),
    OK(101.0F)
}
