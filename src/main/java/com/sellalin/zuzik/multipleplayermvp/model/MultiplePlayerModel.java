/*
 * Wraps a MultiplePlayback and an IVolumeController behind the MultiplePlayer.Model API, passing
 * most commands straight through. Playback events reach one relay listener set on the playback,
 * which forwards them to a composite of registered listeners. The first of these, added in the
 * constructor, writes the repeat-single and shuffle flags of each state update into the playback
 * settings. Volume tracking starts in the constructor and stops in release(). release() also
 * detaches the relay before it releases the playback.
 */
package com.sellalin.zuzik.multipleplayermvp.model;

import android.content.Context;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlayback;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackFactory;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackListener;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayer.interfaces.SourceInfoReleaseStrategy;
import com.sellalin.zuzik.multipleplayermvp.composite.CompositeListener;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlaybackSettings;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;
import com.sellalin.zuzik.player.volume.IVolumeController;
import com.sellalin.zuzik.player.volume.VolumeChangedListener;

import java.util.List;

public class MultiplePlayerModel<SourceInfo, Mode> implements MultiplePlayer.Model<SourceInfo, Mode> {
	/**
	 * Passes each event to every listener added through addListener, including the settings-saving
	 * one registered in the constructor.
	 */
	private final CompositeListener<SourceInfo, Mode> compositeListener;
	private final MultiplePlayback<SourceInfo, Mode> playback;
	private final Context context;
	private final IVolumeController volumeController;

	/**
	 * Order matters here. The composite must exist before addListener is called. The settings
	 * listener is added before the relay is attached, so it is already present for any update the
	 * playback sends once relaying begins.
	 */
	@SuppressWarnings({"unchecked", "ConstantConditions"})
	public MultiplePlayerModel(Context context,
	                    MultiplePlaybackFactory<SourceInfo, Mode> factory,
	                    MultiplePlaybackSettings playbackSettings,
	                    IVolumeController volumeController) {

		this.compositeListener = new CompositeListener<>();

		// The playback is created by this model and released in release().
		this.playback = factory.create(context);
		this.context = context;
		// Keeps the stored settings in step with the player: each state update overwrites both
		// flags. For example, a state with repeatSingle true and shuffle false leads to calls to
		// repeatSingle() and doNotShuffle().
		addListener(new MultiplePlayer.Model.Listener<SourceInfo, Mode>() {

			/*Сохраняет в настройки воспроизведения текущие значения
	        * shuffle/repeat single из состояния плеера.
	        * */
			@Override
			public void onUpdate(MultiplePlaybackState<SourceInfo, Mode> state) {
				if (state.repeatSingle) {
					playbackSettings.repeatSingle();
				} else {
					playbackSettings.doNotRepeatSingle();
				}

				if (state.shuffle) {
					playbackSettings.shuffle();
				} else {
					playbackSettings.doNotShuffle();
				}
			}

			// This listener ignores errors and source list changes; other registered listeners
			// still receive them.
			@Override
			public void onError(Throwable error) {
			}

			@Override
			public void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos) {
			}
		});

		// Forwards every playback callback unchanged to the composite, so listeners added or
		// removed later are reached without touching the playback again.
		this.playback.setMultiplePlaybackListener(new MultiplePlaybackListener<SourceInfo, Mode>() {
			@Override
			public void onUpdate(MultiplePlaybackState<SourceInfo, Mode> multiplePlaybackState) {
				compositeListener.onUpdate(multiplePlaybackState);
			}

			@Override
			public void onError(Throwable error) {
				compositeListener.onError(error);
			}

			@Override
			public void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos) {
				compositeListener.onSourceInfosChanged(oldSourceInfos, newSourceInfos);
			}
		});

		this.volumeController = volumeController;
		// Tracking begins as soon as the model is built and is paired with the stop call in
		// release(). startTrackingVolumeEvents() below can restart it after a manual stop.
		this.volumeController.startTrackingVolumeEvents();
	}

	@Override
	public void setSourceInfos(List<SourceInfo> sourceInfos, SourceInfoReleaseStrategy<SourceInfo> releaseStrategy) {
		playback.setSourceInfos(sourceInfos, releaseStrategy);
	}

	/**
	 * Teardown order: the relay is detached first, so events raised while the playback shuts down
	 * no longer reach listeners. Volume tracking stops next, and the playback is released last.
	 */
	@Override
	public void release() {

		// Отключение перенаправления событий
		playback.setMultiplePlaybackListener(null);

		// Остановка трекинга громкости
		volumeController.stopTrackingVolumeEvents();

		playback.release();
	}

	@Override
	public Optional<MultiplePlaybackState<SourceInfo, Mode>> getState() {
		// Optional.of rejects a null value, so a null state from the playback raises an exception
		// here rather than giving an empty Optional.
		return Optional.of(playback.getMultiplePlaybackState());
	}

	@Override
	public void videoViewSetter(ParamAction<VideoViewSetter> action) {
		playback.videoViewSetter(action);
	}

	@Override
	public void addListener(Listener<SourceInfo, Mode> listener) {
		compositeListener.addListener(listener);
	}

	@Override
	public void removeListener(Listener<SourceInfo, Mode> listener) {
		compositeListener.removeListener(listener);
	}

	@Override
	public void play() {
		playback.play();
	}

	@Override
	public void pause() {
		playback.pause();
	}

	@Override
	public void stop() {
		playback.stop();
	}

	@Override
	public void playNext() {
		// The model's next, previous, switch and seek methods map onto differently named playback
		// methods. No index or bounds checks happen at this layer.
		playback.playNextSourceInfo();
	}

	@Override
	public void playPrevious() {
		playback.playPreviousSourceInfo();
	}

	@Override
	public void seekToPosition(int position) {
		playback.seekTo(position);
	}

	@Override
	public void repeatSingle() {
		playback.repeatSingle();
	}

	@Override
	public void doNotRepeatSingle() {
		playback.doNotRepeatSingle();
	}

	@Override
	public void shuffle() {
		playback.shuffle();
	}

	@Override
	public void doNotShuffle() {
		playback.doNotShuffle();
	}

	@Override
	public void switchToSourceInfo(SourceInfo sourceInfo) {
		playback.playSourceInfo(sourceInfo);
	}

	@Override
	public void switchToMode(Mode mode) {
		playback.switchToMode(mode);
	}

	@Override
	public void simulateError() {
		playback.simulateError();
	}

	@Override
	public void setVolume(double requiredVolume) {
		// Volume calls go straight to the controller and do not depend on the playback state.
		volumeController.setVolume(requiredVolume);
	}

	@Override
	public double getCurrentVolume() {
		return volumeController.getCurrentVolume();
	}

	@Override
	public double getPreviousVolume() {
		return volumeController.getPreviousVolume();
	}

	@Override
	public void removeVolumeChangedListener(VolumeChangedListener volumeListener) {
		volumeController.removeVolumeChangedListener(volumeListener);
	}

	@Override
	public void addVolumeChangedListener(VolumeChangedListener volumeListener) {
		volumeController.addVolumeChangedListener(volumeListener);
	}

	@Override
	public void startTrackingVolumeEvents() {
		// The constructor already starts tracking; this call lets callers resume it after
		// stopTrackingVolumeEvents().
		volumeController.startTrackingVolumeEvents();
	}

	@Override
	public void stopTrackingVolumeEvents() {
		volumeController.stopTrackingVolumeEvents();
	}

}
