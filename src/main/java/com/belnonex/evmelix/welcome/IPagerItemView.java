/*
 * Marker type for slide page views; PagerSlidesAdapter casts each instance to View.
 */
package com.belnonex.evmelix.welcome;

public interface IPagerItemView {
}
