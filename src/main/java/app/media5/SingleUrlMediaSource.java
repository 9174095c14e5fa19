package app.media5;

import J0.t_2;

import T0.t1_2;

import android.os.Looper;

import f1.r_2;

/**
 * Media source for a single item. Each period reads through a new data source taken from
 * dataSourceFactory.
 */
public final class SingleUrlMediaSource extends MediaSourceBase implements SingleUrlMediaPeriod.Listener {
	private final androidx.media3.datasource.a_2.a_3 dataSourceFactory;
	private final androidx.media3.exoplayer.drm.i_2 drmSessionManager;
	private final androidx.media3.exoplayer.upstream.b_2 loadErrorHandlingPolicy;
	private final w_2.a_2 extractorsFactory;
	private t_2 mediaItem;
	private final int continueLoadingIntervalBytes;
	private boolean pendingTimelineRefresh;
	private boolean timelineLive;
	private long timelineDurationUs;
	private boolean timelinePlaceholder;
	private P0.m_2 transferListener;

	private SingleUrlMediaSource(t_2 mediaItem, androidx.media3.datasource.a_2.a_3 dataSourceFactory,
			 w_2.a_2 extractorsFactory, androidx.media3.exoplayer.drm.i_2 drmSessionManager,
			androidx.media3.exoplayer.upstream.b_2 loadErrorHandlingPolicy, int continueLoadingIntervalBytes) {
		this.mediaItem = mediaItem;
		this.dataSourceFactory = dataSourceFactory;
		this.extractorsFactory = extractorsFactory;
		this.drmSessionManager = drmSessionManager;
		this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
		this.continueLoadingIntervalBytes = continueLoadingIntervalBytes;
		// Until the first updateSourceInfo call, published timelines are wrapped so that period
		// and window are flagged as placeholders.
		pendingTimelineRefresh = true;
		// Sentinel for an unknown duration. When updateSourceInfo receives this value, it keeps
		// the current duration.
		timelineDurationUs = -9223372036854775807L;
	}

	private t_2.h_2 getPlaybackProperties() {
		return ((t_2.h_2)M0.a_2.e(getMediaItem().b));
	}

	private void notifySourceInfoChanged() {
		J0.C_2 timeline = new K_2(timelineDurationUs, timelineLive, false, timelinePlaceholder, null, getMediaItem());
		if (pendingTimelineRefresh) {
			// Mark the period and window as placeholders until the first real refresh
			timeline = new i_2(timeline) {
				@Override
				public J0.C_2.b_2 g(int i, J0.C_2.b_2 period, boolean includeIds) {
					super.g(i, period, includeIds);
					period.f = true;
					return period;
				}

				@Override
				public J0.C_2.c_2 o(int i, J0.C_2.c_2 timelineWindow, long l) {
					super.o(i, timelineWindow, l);
					timelineWindow.k = true;
					return timelineWindow;
				}
			};
		}
		setSourceInfo(timeline);
	}

	@Override
	protected void releaseSourceInternal() {
		// Only the DRM session manager is released here; periods are released one at a time
		// through releasePeriod.
		drmSessionManager.release();
	}

	/**
	 * Only periods built by createPeriod may be passed here; any other type fails the cast.
	 */
	@Override
	public void releasePeriod(o_2 mediaPeriod) {
		((SingleUrlMediaPeriod)mediaPeriod).release();
	}

	/**
	 * Synchronized because the item can be replaced while other threads read it. createPeriod
	 * reads the item through this getter.
	 */
	@Override
	public synchronized t_2 getMediaItem() {
		return mediaItem;
	}

	@Override
	public synchronized void setMediaItem(t_2 mediaItem) {
		this.mediaItem = mediaItem;
	}

	@Override
	public void updateSourceInfo(long durationUs, boolean live, boolean placeholder) {
		boolean wasPending;
		// An unknown duration never overwrites a known one.
		if (durationUs == -9223372036854775807L) {
			durationUs = timelineDurationUs;
		}
		// The assignment runs first, so while a refresh is pending a notification is sent even if
		// nothing changed.
		if ((wasPending = pendingTimelineRefresh) || timelineDurationUs != durationUs || timelineLive != live || timelinePlaceholder != placeholder) {
			timelineDurationUs = durationUs;
			timelineLive = live;
			timelinePlaceholder = placeholder;
			// Always false: the pending flag is cleared after the first update.
			pendingTimelineRefresh = wasPending & false;
			notifySourceInfoChanged();
		}
	}

	@Override
	public o_2 createPeriod(p_2.b_2 periodId, c1.b_2 allocator, long startPositionUs) {
		androidx.media3.datasource.a_2 dataSource = dataSourceFactory.createDataSource();
		P0.m_2 listener = transferListener;
		// A listener is attached only if prepareSourceInternal has already stored one.
		if (listener != null) {
			dataSource.d(listener);
		}
		t_2.h_2 properties = getPlaybackProperties();
		return new SingleUrlMediaPeriod(properties.a, dataSource, extractorsFactory.a(getPlayerId()), drmSessionManager, createDrmEventDispatcher(periodId), loadErrorHandlingPolicy, createEventDispatcher(periodId), this, allocator, properties.e, continueLoadingIntervalBytes, M0.J_2.F0(properties.i));
	}

	@Override
	public void maybeThrowSourceInfoRefreshError() {
	}

	@Override
	protected void prepareSourceInternal(P0.m_2 listener) {
		// Stored before the timeline is published, so periods created afterwards get the listener.
		transferListener = listener;
		drmSessionManager.b((Looper)M0.a_2.e(Looper.myLooper()), getPlayerId());
		drmSessionManager.s();
		notifySourceInfoChanged();
	}

	public final static class Factory implements p_2.a_2 {
		private final androidx.media3.datasource.a_2.a_3 dataSourceFactory;
		private V0.k_2 drmProvider;
		private w_2.a_2 extractorsFactory;
		private androidx.media3.exoplayer.upstream.b_2 loadErrorHandlingPolicy;
		private int continueLoadingIntervalBytes;

		public Factory(androidx.media3.datasource.a_2.a_3 dataSourceFactory) {
			this(dataSourceFactory, new f1.i_2());
		}

		public Factory(androidx.media3.datasource.a_2.a_3 dataSourceFactory, r_2 extractors) {
			this(dataSourceFactory, (playerId) -> createExtractorsFactory(extractors, playerId));
		}

		public Factory(androidx.media3.datasource.a_2.a_3 dataSourceFactory, w_2.a_2 extractorsFactory) {
			// Default continueLoadingIntervalBytes: 1048576 = 1024 × 1024 bytes.
			this(dataSourceFactory, extractorsFactory, new androidx.media3.exoplayer.drm.g_2(), new  androidx.media3.exoplayer.upstream.a_2(), 1048576);
		}

		public Factory(androidx.media3.datasource.a_2.a_3 dataSourceFactory, w_2.a_2 extractorsFactory,
					   V0.k_2 drmProvider, androidx.media3.exoplayer.upstream.b_2 loadErrorHandlingPolicy, int continueLoadingIntervalBytes) {
			this.dataSourceFactory = dataSourceFactory;
			this.extractorsFactory = extractorsFactory;
			this.drmProvider = drmProvider;
			this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
			this.continueLoadingIntervalBytes = continueLoadingIntervalBytes;
		}

		private static w_2 createExtractorsFactory(r_2 extractors, t1_2 playerId) {
			return new ExtractorFactoryAdapter(extractors);
		}

		public SingleUrlMediaSource createMediaSource(t_2 mediaItem) {
			M0.a_2.e(mediaItem.b);
			return new SingleUrlMediaSource(mediaItem, dataSourceFactory, extractorsFactory, drmProvider.a(mediaItem), loadErrorHandlingPolicy, continueLoadingIntervalBytes);
		}
	}
}
