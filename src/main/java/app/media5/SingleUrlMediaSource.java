/*
 * Builds a progressive media source for one MediaItem whose localConfiguration supplies the URI.
 * prepareSourceInternal stores the transfer listener, binds the DRM session manager to the current
 * thread's Looper and player, and publishes an initial placeholder timeline. Each createPeriod
 * makes a fresh DataSource and a SingleUrlMediaPeriod that receives this source as its Listener.
 * updateSourceInfo republishes a SinglePeriodTimeline only when the duration, live or placeholder
 * state changes. Factory gathers the data source factory, extractor factory, DRM provider, load
 * error policy and loading interval that createMediaSource passes in.
 */
package app.media5;

import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;

public final class SingleUrlMediaSource extends MediaSourceBase implements SingleUrlMediaPeriod.Listener {
	private final DataSource.Factory dataSourceFactory;
	private final DrmSessionManager drmSessionManager;
	private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
	private final ProgressiveMediaExtractor.Factory extractorsFactory;
	private MediaItem mediaItem;
	/**
	 * Handed unchanged to every period; the Factory's shorter constructors default it to 1048576
	 * bytes.
	 */
	private final int continueLoadingIntervalBytes;
	/**
	 * True until the first updateSourceInfo call; while it is true, published timelines are
	 * wrapped so that they report placeholders.
	 */
	private boolean pendingTimelineRefresh;
	private boolean timelineLive;
	private long timelineDurationUs;
	private boolean timelinePlaceholder;
	private TransferListener transferListener;

	private SingleUrlMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
			 ProgressiveMediaExtractor.Factory extractorsFactory, DrmSessionManager drmSessionManager,
			LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingIntervalBytes) {
		this.mediaItem = mediaItem;
		this.dataSourceFactory = dataSourceFactory;
		this.extractorsFactory = extractorsFactory;
		this.drmSessionManager = drmSessionManager;
		this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
		this.continueLoadingIntervalBytes = continueLoadingIntervalBytes;
		pendingTimelineRefresh = true;
		// This is the media3 C.TIME_UNSET value, meaning no duration is known yet.
		timelineDurationUs = -9223372036854775807L;
	}

	/**
	 * checkNotNull throws when the current item has no localConfiguration.
	 */
	private MediaItem.LocalConfiguration getPlaybackProperties() {
		return ((MediaItem.LocalConfiguration)Assertions.checkNotNull(getMediaItem().localConfiguration));
	}

	/**
	 * Builds a one-period timeline from the cached duration, live and placeholder flags and the
	 * current MediaItem, then hands it to setSourceInfo.
	 */
	private void notifySourceInfoChanged() {
		Timeline timeline = new SinglePeriodTimeline(timelineDurationUs, timelineLive, false, timelinePlaceholder, null, getMediaItem());
		if (pendingTimelineRefresh) {
			// Mark the period and window as placeholders until the first real refresh
			timeline = new ForwardingTimeline(timeline) {
				@Override
				public Timeline.Period getPeriod(int i, Timeline.Period period, boolean includeIds) {
					super.getPeriod(i, period, includeIds);
					period.isPlaceholder = true;
					return period;
				}

				@Override
				public Timeline.Window getWindow(int i, Timeline.Window timelineWindow, long l) {
					super.getWindow(i, timelineWindow, l);
					timelineWindow.isPlaceholder = true;
					return timelineWindow;
				}
			};
		}
		setSourceInfo(timeline);
	}

	/**
	 * Balances the drmSessionManager.prepare call made in prepareSourceInternal.
	 */
	@Override
	protected void releaseSourceInternal() {
		drmSessionManager.release();
	}

	/**
	 * Accepts only periods made by createPeriod; any other type fails the cast.
	 */
	@Override
	public void releasePeriod(MediaPeriod mediaPeriod) {
		((SingleUrlMediaPeriod)mediaPeriod).release();
	}

	/**
	 * getMediaItem and setMediaItem share this object's lock, so a read sees the item most
	 * recently set.
	 */
	@Override
	public synchronized MediaItem getMediaItem() {
		return mediaItem;
	}

	@Override
	public synchronized void setMediaItem(MediaItem mediaItem) {
		this.mediaItem = mediaItem;
	}

	/**
	 * An unset duration keeps the last known one, so a later update without a duration does not
	 * erase it. A timeline is published only on the first call or when a value differs; for
	 * example, repeating 5000000, false, false publishes nothing.
	 */
	@Override
	public void updateSourceInfo(long durationUs, boolean live, boolean placeholder) {
		boolean wasPending;
		if (durationUs == -9223372036854775807L) {
			durationUs = timelineDurationUs;
		}
		if ((wasPending = pendingTimelineRefresh) || timelineDurationUs != durationUs || timelineLive != live || timelinePlaceholder != placeholder) {
			timelineDurationUs = durationUs;
			timelineLive = live;
			timelinePlaceholder = placeholder;
			// wasPending & false is always false, so the placeholder wrapper is dropped from this
			// refresh onward.
			pendingTimelineRefresh = wasPending & false;
			notifySourceInfoChanged();
		}
	}

	/**
	 * Each period gets its own DataSource with the stored transfer listener attached, a new
	 * extractor for the current player, and DRM and event dispatchers for this period id;
	 * imageDurationMs is converted to microseconds.
	 */
	@Override
	public MediaPeriod createPeriod(MediaSource.MediaPeriodId periodId, Allocator allocator, long startPositionUs) {
		DataSource dataSource = dataSourceFactory.createDataSource();
		TransferListener listener = transferListener;
		if (listener != null) {
			dataSource.addTransferListener(listener);
		}
		MediaItem.LocalConfiguration properties = getPlaybackProperties();
		return new SingleUrlMediaPeriod(properties.uri, dataSource, extractorsFactory.createProgressiveMediaExtractor(getPlayerId()), drmSessionManager, createDrmEventDispatcher(periodId), loadErrorHandlingPolicy, createEventDispatcher(periodId), this, allocator, properties.customCacheKey, continueLoadingIntervalBytes, Util.msToUs(properties.imageDurationMs));
	}

	@Override
	public void maybeThrowSourceInfoRefreshError() {
	}

	/**
	 * Needs a thread with a Looper, since checkNotNull rejects a null myLooper(). The listener is
	 * stored here so that later createPeriod calls can attach it.
	 */
	@Override
	protected void prepareSourceInternal(TransferListener listener) {
		transferListener = listener;
		drmSessionManager.setPlayer((Looper)Assertions.checkNotNull(Looper.myLooper()), getPlayerId());
		drmSessionManager.prepare();
		notifySourceInfoChanged();
	}

	/**
	 * The shorter constructors fill in DefaultExtractorsFactory, DefaultDrmSessionManagerProvider,
	 * DefaultLoadErrorHandlingPolicy and an interval of 1048576 bytes.
	 */
	public final static class Factory implements MediaSource.Factory {
		private final DataSource.Factory dataSourceFactory;
		private DrmSessionManagerProvider drmProvider;
		private ProgressiveMediaExtractor.Factory extractorsFactory;
		private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
		private int continueLoadingIntervalBytes;

		public Factory(DataSource.Factory dataSourceFactory) {
			this(dataSourceFactory, new DefaultExtractorsFactory());
		}

		/**
		 * Wraps a plain ExtractorsFactory so that every call makes a new ExtractorFactoryAdapter;
		 * the playerId goes unused.
		 */
		public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractors) {
			this(dataSourceFactory, (playerId) -> createExtractorsFactory(extractors, playerId));
		}

		public Factory(DataSource.Factory dataSourceFactory, ProgressiveMediaExtractor.Factory extractorsFactory) {
			this(dataSourceFactory, extractorsFactory, new DefaultDrmSessionManagerProvider(), new  DefaultLoadErrorHandlingPolicy(), 1048576);
		}

		public Factory(DataSource.Factory dataSourceFactory, ProgressiveMediaExtractor.Factory extractorsFactory,
					   DrmSessionManagerProvider drmProvider, LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingIntervalBytes) {
			this.dataSourceFactory = dataSourceFactory;
			this.extractorsFactory = extractorsFactory;
			this.drmProvider = drmProvider;
			this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
			this.continueLoadingIntervalBytes = continueLoadingIntervalBytes;
		}

		private static ProgressiveMediaExtractor createExtractorsFactory(ExtractorsFactory extractors, PlayerId playerId) {
			return new ExtractorFactoryAdapter(extractors);
		}

		/**
		 * Rejects an item without localConfiguration and asks the DRM provider for a manager for
		 * this particular item.
		 */
		public SingleUrlMediaSource createMediaSource(MediaItem mediaItem) {
			Assertions.checkNotNull(mediaItem.localConfiguration);
			return new SingleUrlMediaSource(mediaItem, dataSourceFactory, extractorsFactory, drmProvider.get(mediaItem), loadErrorHandlingPolicy, continueLoadingIntervalBytes);
		}
	}
}
