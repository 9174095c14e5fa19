/*
 * Kinds of span width a grid item takes: default, maximum, or custom with an untyped value.
 */
package com.belnonex.evmelix.views.entity_view.layout_mode_strategy

import java.util.Objects

sealed class GridSpanWidth {
    object DefaultSpanWidth : GridSpanWidth()
    object MaxSpanWidth : GridSpanWidth()
    class CustomSpanWidth(val customRespond: Any) : GridSpanWidth()
}
