package io.gallero.sdk.util

import android.graphics.PointF

/**
 * True when the polygon is the full-frame default polygon (the four corners of the unit square,
 * as PolygonHelper.getFullPolygon gives them).
 */
fun List<PointF>.isDefault(): Boolean = this == PolygonHelper.getFullPolygon()
