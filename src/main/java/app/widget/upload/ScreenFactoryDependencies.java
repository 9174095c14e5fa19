package app.widget.upload;

import android.content.Context;

import app.crypto.DirectoryRepository;
import app.files.ui.ItemFactory;
import app.files.ui.UriResolver;
import app.injection.OverwritePreparer;
import app.injection.UploadJobFactoryImpl;
import app.network.NetworkChecker;
import app.uploadshare.UploadAndShareFileRepository;
import app.widget.importer.WidgetRepository;

import com.belnonex.evmelix.views.filemanager.screen.remote.UploadTargetToDestinationPathTransformation;

import files.FileItemFormatter;
import files.sharing.LibraryQuery;

/**
 * Holds one provider for each UploadWidgetController dependency. No provider is asked for a value
 * until a screen is built, so construction stays cheap and can happen before the dependencies
 * exist.
 */
public final class ScreenFactoryDependencies {
    private final Qr.a_2 widgetRepositoryProvider;
    private final Qr.a_2 uriResolverProvider;
    private final Qr.a_2 overwritePreparerProvider;
    private final Qr.a_2 destinationPathTransformationProvider;
    private final Qr.a_2 itemFactoryProvider;
    private final Qr.a_2 uploadAndShareFileRepositoryProvider;
    private final Qr.a_2 directoryRepositoryProvider;
    private final Qr.a_2 libraryQueryProvider;
    private final Qr.a_2 fileItemFormatterProvider;
    private final Qr.a_2 networkCheckerProvider;
    private final Qr.a_2 uploadJobFactoryProvider;

    /**
     * Every parameter has the same type, Qr.a_2, so swapping two arguments still compiles. The
     * mistake only shows up later, as a ClassCastException in createScreen. Keep this order in
     * step with the field names.
     */
    public ScreenFactoryDependencies(Qr.a_2 widgetRepositoryProvider2, Qr.a_2 uriResolverProvider2, Qr.a_2 overwritePreparerProvider2, Qr.a_2 destinationPathTransformationProvider2, Qr.a_2 itemFactoryProvider2, Qr.a_2 uploadAndShareFileRepositoryProvider2, Qr.a_2 directoryRepositoryProvider2, Qr.a_2 libraryQueryProvider2, Qr.a_2 fileItemFormatterProvider2, Qr.a_2 networkCheckerProvider2, Qr.a_2 uploadJobFactoryProvider2) {
        this.widgetRepositoryProvider = widgetRepositoryProvider2;
        this.uriResolverProvider = uriResolverProvider2;
        this.overwritePreparerProvider = overwritePreparerProvider2;
        this.destinationPathTransformationProvider = destinationPathTransformationProvider2;
        this.itemFactoryProvider = itemFactoryProvider2;
        this.uploadAndShareFileRepositoryProvider = uploadAndShareFileRepositoryProvider2;
        this.directoryRepositoryProvider = directoryRepositoryProvider2;
        this.libraryQueryProvider = libraryQueryProvider2;
        this.fileItemFormatterProvider = fileItemFormatterProvider2;
        this.networkCheckerProvider = networkCheckerProvider2;
        this.uploadJobFactoryProvider = uploadJobFactoryProvider2;
    }

    /**
     * Static factory that does the same as the constructor and takes the same parameter order.
     */
    public static ScreenFactoryDependencies of(Qr.a_2 widgetRepositoryProvider2, Qr.a_2 uriResolverProvider2, Qr.a_2 overwritePreparerProvider2, Qr.a_2 destinationPathTransformationProvider2, Qr.a_2 itemFactoryProvider2, Qr.a_2 uploadAndShareFileRepositoryProvider2, Qr.a_2 directoryRepositoryProvider2, Qr.a_2 libraryQueryProvider2, Qr.a_2 fileItemFormatterProvider2, Qr.a_2 networkCheckerProvider2, Qr.a_2 uploadJobFactoryProvider2) {
        return new ScreenFactoryDependencies(widgetRepositoryProvider2, uriResolverProvider2, overwritePreparerProvider2, destinationPathTransformationProvider2, itemFactoryProvider2, uploadAndShareFileRepositoryProvider2, directoryRepositoryProvider2, libraryQueryProvider2, fileItemFormatterProvider2, networkCheckerProvider2, uploadJobFactoryProvider2);
    }

    /**
     * Builds the controller from instances that are already resolved, so no provider is needed.
     * Arguments are passed in the order UploadWidgetController's constructor takes.
     */
    public static UploadWidgetController newScreen(Context context, WidgetRepository widgetRepository, UriResolver uriResolver, OverwritePreparer overwritePreparer, UploadTargetToDestinationPathTransformation destinationPathTransformation, ItemFactory itemFactory, UploadAndShareFileRepository uploadAndShareFileRepository, DirectoryRepository directoryRepository, LibraryQuery libraryQuery, FileItemFormatter fileItemFormatter, NetworkChecker networkChecker, UploadJobFactoryImpl uploadJobFactory) {
        return new UploadWidgetController(context, widgetRepository, uriResolver, overwritePreparer, destinationPathTransformation, itemFactory, uploadAndShareFileRepository, directoryRepository, libraryQuery, fileItemFormatter, networkChecker, uploadJobFactory);
    }

    public UploadWidgetController createScreen(Context context) {
        // Calls get() on all eleven providers for every screen. Whether a screen receives new or
        // shared instances depends on each provider. Each cast assumes its provider yields the
        // type its field name suggests.
        return newScreen(context, (WidgetRepository) this.widgetRepositoryProvider.get(), (UriResolver) this.uriResolverProvider.get(), (OverwritePreparer) this.overwritePreparerProvider.get(), (UploadTargetToDestinationPathTransformation) this.destinationPathTransformationProvider.get(), (ItemFactory) this.itemFactoryProvider.get(), (UploadAndShareFileRepository) this.uploadAndShareFileRepositoryProvider.get(), (DirectoryRepository) this.directoryRepositoryProvider.get(), (LibraryQuery) this.libraryQueryProvider.get(), (FileItemFormatter) this.fileItemFormatterProvider.get(), (NetworkChecker) this.networkCheckerProvider.get(), (UploadJobFactoryImpl) this.uploadJobFactoryProvider.get());
    }
}
