/*
 * Single-method hook that is handed the player model through its onDestroy call.
 */
package com.sellalin.zuzik.multipleplayermvp.interfaces;

public interface MultiplePlayerPresenterDestroyStrategy<SourceInfo, Mode> {

    void onDestroy(MultiplePlayer.Model<SourceInfo, Mode> model);
}
