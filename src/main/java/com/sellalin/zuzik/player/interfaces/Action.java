/*
 * Parameterless callback, used for example as the pause hook for noisy audio.
 */
package com.sellalin.zuzik.player.interfaces;

public interface Action {

    void execute();

}
