/*
 * A contour chosen as a pair of line lists and a polygon, either of which may be null.
 */
package com.dorrero.develop.scanbotlibrary.entity

import android.graphics.PointF
import android.util.Pair

import io.gallero.sdk.core.contourdetector.Line2D

data class SelectedContour(val linesPair: Pair<List<Line2D>, List<Line2D>>?,
                           val polygon: List<PointF>?)
