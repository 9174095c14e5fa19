/*
 * Immutable pair of video dimensions; the constructor takes height first, then width.
 */
package com.sellalin.zuzik.player.interfaces;

public class VideoSize {

    public final int height;
    public final int width;

    public VideoSize(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
