/*
 * Static setters that fill QuickTourFolderView's dependency fields, each assigning one
 * collaborator directly. The method names do not say which field each one fills, so check the
 * assignment itself. For example, injectDialogs sets quickTourDisabledPredicate and injectToggles
 * sets thumbnailLoader.
 */
package filemanager.filelist;

import availability.NetworkAvailability;
import app.encryption3.EncryptedFolderFilter;
import app.messaging.EventPublisher;
import app.pagecache.CachedThumbnailsProvider;
import app.thumbnail.ThumbnailRequestFactory;
import app.thumbnail4.ThumbnailLoader;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;

public abstract class QuickTourFolderViewInjector {
	public static void injectPresenter(QuickTourFolderView quickTourFolderView, CachedThumbnailsProvider cachedThumbnailsProvider) {
		quickTourFolderView.cachedThumbnailsProvider = cachedThumbnailsProvider;
	}

	public static void injectTracker(QuickTourFolderView quickTourFolderView, NetworkAvailability networkAvailability) {
		quickTourFolderView.networkAvailability = networkAvailability;
	}

	public static void injectDialogs(QuickTourFolderView quickTourFolderView, EncryptedFolderFilter encryptedFolderFilter) {
		quickTourFolderView.quickTourDisabledPredicate = encryptedFolderFilter;
	}

	/**
	 * Sets quickTourLoadingEventEmitter, not an adapter.
	 */
	public static void injectAdapter(QuickTourFolderView quickTourFolderView, EventPublisher eventPublisher) {
		quickTourFolderView.quickTourLoadingEventEmitter = eventPublisher;
	}

	/**
	 * Sets requestBuilder to the ThumbnailRequestFactory.
	 */
	public static void injectCoordinator(QuickTourFolderView quickTourFolderView, ThumbnailRequestFactory thumbnailRequestFactory) {
		quickTourFolderView.requestBuilder = thumbnailRequestFactory;
	}

	public static void injectToggles(QuickTourFolderView quickTourFolderView, ThumbnailLoader thumbnailLoader) {
		quickTourFolderView.thumbnailLoader = thumbnailLoader;
	}
}
