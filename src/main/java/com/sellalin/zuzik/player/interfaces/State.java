/*
 * Playback states; delayed initialization treats NONE as "not yet started".
 */
package com.sellalin.zuzik.player.interfaces;

public enum State {
    IDLE, PREPARING, PLAYING, PAUSED, COMPLETED, NONE
}
