/*
 * A contract for loading a media source into a given ExoPlayer and preparing it, and for supplying
 * the DeviceSleep to use during playback.
 */
package com.sellalin.zuzik.exoplayer.player_initializer;

import android.content.Context;

import com.sellalin.zuzik.player.device_sleep.DeviceSleep;
import com.sellalin.zuzik.player.exception.PlayerInitializeException;
import com.google.android.exoplayer2.ExoPlayer;

public interface ExoPlayerInitializer
{
	void initializePlayerWithSource(Context context, ExoPlayer player) throws PlayerInitializeException;

	DeviceSleep createDeviceSleep(Context context);
}
