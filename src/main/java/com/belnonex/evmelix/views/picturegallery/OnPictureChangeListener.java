/*
 * Notified when the shown picture changes, so pending work for the old picture can stop.
 */
package com.belnonex.evmelix.views.picturegallery;

public interface OnPictureChangeListener {
    void onPictureChange();
}
