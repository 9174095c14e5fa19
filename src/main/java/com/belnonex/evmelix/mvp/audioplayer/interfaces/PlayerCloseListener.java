/*
 * Single-method callback that the presenter accepts through setPlayerClosedListener.
 */
package com.belnonex.evmelix.mvp.audioplayer.interfaces;

public interface PlayerCloseListener {
	void onPlayerClosed();
}
