/*
 * Holds the repeat-single and shuffle flags as query, set and clear operations, plus the current
 * mode value.
 */
package com.sellalin.zuzik.multipleplayermvp.interfaces;

public interface MultiplePlaybackSettings<Mode> {

	boolean isRepeatSingle();

	void repeatSingle();

	void doNotRepeatSingle();

	boolean isShuffle();

	void shuffle();

	void doNotShuffle();

	Mode mode();
}
