/*
 * Module-style class that supplies the file list's image pieces: the file type resolver, icon
 * sizes, image specs, the preview loader, thumbnail decoders for bitmap, PDF, text and video, a
 * thumbnail writer, an API adapter and the grid layout settings. Some methods only rebind an
 * injected implementation to its interface type; the others create a new object on each call.
 * Three core ThumbnailSize values feed createIconList, and a ThumbnailSizeCalculator argument
 * drives the preview loader and three of the decoders. The class holds no fields.
 */
package app.di4;

import app.preview.FilesImagePreviewLoader;
import app.cache2.BitmapPool;
import app.crypto.ThumbnailCache;
import app.filetype.DefaultFileTypeResolver;
import app.filetype2.FileTypeResolver;
import app.filemanager.items.ViewFactory;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.evrimex.move.BitmapLoadTask;
import app.evrimex.move.BitmapLoadTaskImpl;
import app.icons.IconResolver;
import app.image6.ImageRequestBuilder;
import app.filelist.layout.ItemViewLayoutFactory;
import app.remote.api.RemoteFileService;
import app.thumbnail2.BitmapFileWriter;
import app.thumbnail2.BitmapThumbnailDecoder;
import app.thumbnail2.PdfDecoder;
import app.thumbnail2.PdfThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ResourceThumbnailSize;
import app.thumbnail2.TextDecoder;
import app.thumbnail2.TextThumbnailDecoder;
import app.thumbnail2.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import app.thumbnail2.ThumbnailSizeCalculator;
import app.thumbnail2.ThumbnailSizeCalculator2;
import app.thumbnail2.ThumbnailWriter;
import app.thumbnail2.VideoDecoder;
import app.thumbnail2.VideoThumbnailDecoder;
import app.display.ScreenUtils;
import ui.image.ScaleType;
import ui.image.ImageSize;
import ui.image.ImageSpec;
import ui.image.ImageSpecImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.apiadapter.ApiClientAdapter;
import app.displayparams.ViewDisplayParamsProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EmptyEntityItemView;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class FileManagerModule {

    /**
     * Rebinding only: the injected DefaultFileTypeResolver is returned as FileTypeResolver.
     */
    FileTypeResolver provideViewBinding(DefaultFileTypeResolver defaultFileTypeResolver) {
        return defaultFileTypeResolver;
    }

    /**
     * Converts the layout-level ThumbnailSize, named fully in the signature to avoid a clash with
     * the imported core type, into the core ThumbnailSize by reading getSize().
     */
    ThumbnailSize provideDefaultIcon(app.filelist.layout.ThumbnailSize thumbnailSize) {
        return thumbnailSize.getSize();
    }

    /**
     * Builds a core size from the Context and two int constants; the constants are passed to
     * ResourceThumbnailSize unchanged.
     */
    ThumbnailSize provideDefaultIcon1(Context context) {
        return new ResourceThumbnailSize(context, 2131165465, 2131165463);
    }

    /**
     * Rebinding only: the given ThumbnailCache serves as the BitmapPool.
     */
    BitmapPool provideActionBinding(ThumbnailCache thumbnailCache) {
        return thumbnailCache;
    }

    /**
     * Same construction as provideDefaultIcon1, with a different pair of constants.
     */
    ThumbnailSize provideFileIcon(Context context) {
        return new ResourceThumbnailSize(context, 2131166713, 2131166712);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by a new array. The order is defaultIcon,
     * fileIcon, folderIcon; add or remove throws UnsupportedOperationException, and null arguments
     * are kept as elements.
     */
    List<ThumbnailSize> createIconList(ThumbnailSize defaultIcon, ThumbnailSize fileIcon, ThumbnailSize folderIcon) {
        return Arrays.asList(defaultIcon, fileIcon, folderIcon);
    }

    /**
     * Builds a CENTER_CROP spec sized to the given icon's width and height, with null as the third
     * argument to ImageSpecImpl.
     */
    ImageSpec createAvatarOptions(ThumbnailSize defaultIcon) {
        return new ImageSpecImpl(ScaleType.CENTER_CROP, new ImageSize(defaultIcon.getWidth(), defaultIcon.getHeight()), null);
    }

    /**
     * Builds a spec equal to createAvatarOptions from the same inputs, so the two differ only in
     * the binding they satisfy.
     */
    ImageSpec createThumbnailOptions(ThumbnailSize defaultIcon) {
        return new ImageSpecImpl(ScaleType.CENTER_CROP, new ImageSize(defaultIcon.getWidth(), defaultIcon.getHeight()), null);
    }

    /**
     * The constructor reference makes each ViewFactory call create a new EmptyEntityItemView from
     * the arguments that ViewFactory's method supplies.
     */
    ViewFactory provideItemViewFactory() {
        return EmptyEntityItemView::new;
    }

    /**
     * All seven collaborators go to ItemViewLayoutFactory in the order they are declared here;
     * primaryIcon and defaultIcon share a type, so swapping them would still compile.
     */
    ItemViewLayoutFactory createListPresenter(ThumbnailSize primaryIcon,
                                              ThumbnailSize defaultIcon,
                                              BitmapLoadTaskFactory bitmapLoadTaskFactory,
                                              ViewDisplayParamsProvider displayParamsProvider,
                                              RemoteFileService cacheRepository,
                                              PreferenceSettingsManager preferenceSettingsManager,
                                              IconResolver iconResolver) {
        return new ItemViewLayoutFactory(primaryIcon, defaultIcon, bitmapLoadTaskFactory, displayParamsProvider, cacheRepository, preferenceSettingsManager, iconResolver);
    }

    /**
     * Returns a new ImageRequestBuilder typed as FilesImagePreviewLoader;
     * ActionFactory.provideAction reaches the loader through this method.
     */
    FilesImagePreviewLoader create(final ThumbnailSizeCalculator thumbnailSizeOps,
                                   BitmapPool bitmapPool,
                                   BitmapLoadTaskFactory bitmapLoadTaskFactory,
                                   RemoteFileService cacheRepository) {

        return new ImageRequestBuilder(thumbnailSizeOps, bitmapPool, bitmapLoadTaskFactory, cacheRepository);
    }

    /**
     * Each decoder built here (bitmap, and the PDF and video ones below) wraps the
     * ThumbnailSizeCalculator it is handed, and a new decoder is made on every call.
     */
    ThumbnailDecoder createItemDecorator(ThumbnailSizeCalculator thumbnailSizeOps) {
        return new BitmapThumbnailDecoder(thumbnailSizeOps);
    }

    PdfDecoder createListAdapter(ThumbnailSizeCalculator thumbnailSizeOps) {
        return new PdfThumbnailDecoder(thumbnailSizeOps);
    }

    /**
     * Rebinding only: the injected TextThumbnailDecoder serves as TextDecoder, so unlike the other
     * decoders it is not constructed here.
     */
    TextDecoder provideIconSource(TextThumbnailDecoder textThumbnailDecoder) {
        return textThumbnailDecoder;
    }

    /**
     * A new BitmapFileWriter on each call.
     */
    ThumbnailWriter createViewState() {
        return new BitmapFileWriter();
    }

    /**
     * Returns a new ThumbnailSizeCalculator2 on each call; sharing one calculator among the
     * decoders depends on how this binding is used.
     */
    ThumbnailSizeCalculator createModel() {
        return new ThumbnailSizeCalculator2();
    }

    VideoDecoder createViewHolder(ThumbnailSizeCalculator thumbnailSizeOps) {
        return new VideoThumbnailDecoder(thumbnailSizeOps);
    }

    /**
     * Wraps the given ApiClientWrapper in a new ApiClientAdapter.
     */
    ApiClientAdapter createSelectionCache(ApiClientWrapper albumManager) {
        return new ApiClientAdapter(albumManager);
    }

    /**
     * Rebinding only; SearchSessionFactory reaches this method through provideSearchSession.
     */
    BitmapLoadTask provideSettingsEntry(BitmapLoadTaskImpl bitmapLoadTask) {
        return bitmapLoadTask;
    }

    /**
     * Grid settings. Example: on a large screen maxSize is 340, otherwise 200. Portrait uses 3
     * columns (override 5) and landscape uses 5 (override 6), and build(context) produces the
     * layout ThumbnailSize.
     */
    app.filelist.layout.ThumbnailSize createImageLoaderConfig(Context context) {
        // The final local is assigned exactly once, on one branch of the if or the other.
        final int maxSize;
        // isLargeScreen takes no argument, so the screen class comes from that utility rather than
        // from the context passed in.
        if(ScreenUtils.isLargeScreen()) maxSize = 340;
        else maxSize = 200;
        return new app.filelist.layout.ThumbnailSize.Builder()
                .maxSize(maxSize)
                .portraitColumns(3)
                .portraitColumnsOverride(5)
                .landscapeColumns(5)
                .landscapeColumnsOverride(6)
                .build(context);
    }
}
