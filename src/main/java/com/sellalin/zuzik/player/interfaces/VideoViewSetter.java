/*
 * Receives the surface holder on which video is to be shown.
 */
package com.sellalin.zuzik.player.interfaces;

import android.view.SurfaceHolder;

public interface VideoViewSetter {

    void setVideoView(SurfaceHolder surfaceHolder);

}
