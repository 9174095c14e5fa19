/*
 * Prepares an ExoPlayer to play one URI string as a progressive media source. A string that names
 * an existing local path is turned into a file URI, and any other string is parsed as a URI. Both
 * go through a DefaultDataSourceFactory whose HTTP source carries the user agent and the headers
 * from a HeadersFactory. createDeviceSleep always returns a WiFiDeviceSleep.
 */
package com.sellalin.zuzik.exoplayer.player_initializer;

import android.content.Context;
import android.net.Uri;

import com.sellalin.zuzik.exoplayer.player_initializer.predicate.LocalFileUriPredicate;
import com.sellalin.zuzik.player.device_sleep.DeviceSleep;
import com.sellalin.zuzik.player.device_sleep.WiFiDeviceSleep;
import com.sellalin.zuzik.player.exception.PlayerInitializeException;
import com.sellalin.zuzik.player.interfaces.HeadersFactory;
import com.sellalin.zuzik.player.null_object.NullHeadersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;

public class UriExoPlayerInitializer implements ExoPlayerInitializer
{
	private final String uri;
	private final String userAgent;
	private final HeadersFactory headersFactory;

	public UriExoPlayerInitializer(String uri, String userAgent)
	{
		this(uri, null, userAgent);
	}

	public UriExoPlayerInitializer(String uri, HeadersFactory headersFactory, String userAgent)
	{
		this.uri = uri;
		this.userAgent = userAgent;
		// A null factory is replaced by the shared null object, so getDataSourceFactory can call
		// createHeaders without a check.
		this.headersFactory = headersFactory != null ? headersFactory : NullHeadersFactory.INSTANCE;
	}

	@Override
	public void initializePlayerWithSource(Context context, ExoPlayer player) throws PlayerInitializeException
	{
		ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(getDataSourceFactory(context), new DefaultExtractorsFactory());
		MediaSource mediaSource;

		if (new LocalFileUriPredicate().test(uri))
		{
			mediaSource = factory.createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(uri))));
		} else
		{
			mediaSource = factory.createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
		}
		// Passing false keeps the player's current position instead of resetting it to the
		// default; prepare then starts loading the new source.
		player.setMediaSource(mediaSource, false);
		player.prepare();
	}

	/**
	 * Protected so that subclasses can supply another data source factory. The headers are built
	 * anew on each call, so each initialization gets a fresh map.
	 */
	protected DataSource.Factory getDataSourceFactory(Context context)
	{
		ExoHttpDataSourceFactory httpDataSourceFactory = new ExoHttpDataSourceFactory(userAgent, headersFactory.createHeaders());
		return new DefaultDataSourceFactory(context, httpDataSourceFactory);
	}

	@Override
	public DeviceSleep createDeviceSleep(Context context)
	{
		return new WiFiDeviceSleep(context);
	}
}
