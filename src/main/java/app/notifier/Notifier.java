package app.notifier;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * The shared playback model (MediaModule.createPlayer) as the entity rows see it: their
 * ProgressPresenter follows its state.
 */
public interface Notifier<SourceInfo, Mode> extends MultiplePlayer.Model<SourceInfo, Mode> {
}
