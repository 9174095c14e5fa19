/*
 * A callback that a host implements to learn that the close control was clicked.
 */
package com.belnonex.evmelix.views.exif_info;

public interface ExifInfoListener {
    void onCloseClicked();
}
