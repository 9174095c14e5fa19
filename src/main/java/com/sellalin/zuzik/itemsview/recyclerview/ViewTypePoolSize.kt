/*
 * Pairs a view type constant with its maximum pool size, which defaults to five.
 */
package com.sellalin.zuzik.itemsview.recyclerview

data class ViewTypePoolSize(
    val viewTypeConst: Int,
    val maxPoolSize: Int = 5
)
