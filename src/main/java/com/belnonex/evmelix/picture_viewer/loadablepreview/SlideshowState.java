/*
 * Two states of a slideshow: playing or stopped.
 */
package com.belnonex.evmelix.picture_viewer.loadablepreview;

public enum SlideshowState {
    PLAYING, STOPPED
}
