/*
 * Presenter contract for the player's previous control, handling single and double clicks.
 */
package com.belnonex.evmelix.views.player.presenter.play_previous_presenter;

public interface MultiplePlayerPlayPreviousPresenter<SourceInfo> {

    void onPreviousClicked();

    void onPreviousDoubleClicked();

}
