/*
 * Holds eleven providers and turns them, plus a Context given on each call, into a new
 * UploadWidgetController. createScreen pulls one object from each provider, casts it to the type
 * the controller needs and hands everything to newScreen, which calls the constructor in the same
 * argument order. of() is a static shorthand for the constructor. newScreen lets callers build a
 * controller from ready objects without any providers.
 */
package app.widget.upload;

import javax.inject.Provider;

import android.content.Context;

import app.crypto.DirectoryRepository;
import app.files.ui.ItemFactory;
import app.files.ui.UriResolver;
import app.injection.OverwritePreparer;
import app.injection.UploadJobFactoryImpl;
import app.network.NetworkChecker;
import app.share.upload.UploadAndShareFileRepository;
import app.widget.importer.WidgetRepository;

import com.belnonex.evmelix.views.filemanager.screen.remote.UploadTargetToDestinationPathTransformation;

import files.FileItemFormatter;
import files.sharing.LibraryQuery;

public final class ScreenFactoryDependencies {
    /**
     * The raw Provider fields carry no type, so the casts in createScreen are where each
     * dependency's expected type is stated.
     */
    private final Provider widgetRepositoryProvider;
    private final Provider uriResolverProvider;
    private final Provider overwritePreparerProvider;
    private final Provider destinationPathTransformationProvider;
    private final Provider itemFactoryProvider;
    private final Provider uploadAndShareFileRepositoryProvider;
    private final Provider directoryRepositoryProvider;
    private final Provider libraryQueryProvider;
    private final Provider fileItemFormatterProvider;
    private final Provider networkCheckerProvider;
    /**
     * The eleven fields follow the same order as the constructor, of() and newScreen parameters,
     * so adding a dependency means changing all four lists together.
     */
    private final Provider uploadJobFactoryProvider;

    /**
     * Every parameter has the same type, Provider, so swapping two arguments still compiles. The
     * mistake only shows up later, as a ClassCastException in createScreen. Keep this order in
     * step with the field names.
     */
    public ScreenFactoryDependencies(Provider widgetRepositoryProvider2, Provider uriResolverProvider2, Provider overwritePreparerProvider2, Provider destinationPathTransformationProvider2, Provider itemFactoryProvider2, Provider uploadAndShareFileRepositoryProvider2, Provider directoryRepositoryProvider2, Provider libraryQueryProvider2, Provider fileItemFormatterProvider2, Provider networkCheckerProvider2, Provider uploadJobFactoryProvider2) {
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
     * Takes the eleven providers in the constructor's order and returns a new holder; nothing is
     * checked for null here.
     */
    public static ScreenFactoryDependencies of(Provider widgetRepositoryProvider2, Provider uriResolverProvider2, Provider overwritePreparerProvider2, Provider destinationPathTransformationProvider2, Provider itemFactoryProvider2, Provider uploadAndShareFileRepositoryProvider2, Provider directoryRepositoryProvider2, Provider libraryQueryProvider2, Provider fileItemFormatterProvider2, Provider networkCheckerProvider2, Provider uploadJobFactoryProvider2) {
        return new ScreenFactoryDependencies(widgetRepositoryProvider2, uriResolverProvider2, overwritePreparerProvider2, destinationPathTransformationProvider2, itemFactoryProvider2, uploadAndShareFileRepositoryProvider2, directoryRepositoryProvider2, libraryQueryProvider2, fileItemFormatterProvider2, networkCheckerProvider2, uploadJobFactoryProvider2);
    }

    /**
     * Builds the controller straight from resolved objects: the Context first, then the same
     * dependency order as the fields.
     */
    public static UploadWidgetController newScreen(Context context, WidgetRepository widgetRepository, UriResolver uriResolver, OverwritePreparer overwritePreparer, UploadTargetToDestinationPathTransformation destinationPathTransformation, ItemFactory itemFactory, UploadAndShareFileRepository uploadAndShareFileRepository, DirectoryRepository directoryRepository, LibraryQuery libraryQuery, FileItemFormatter fileItemFormatter, NetworkChecker networkChecker, UploadJobFactoryImpl uploadJobFactory) {
        return new UploadWidgetController(context, widgetRepository, uriResolver, overwritePreparer, destinationPathTransformation, itemFactory, uploadAndShareFileRepository, directoryRepository, libraryQuery, fileItemFormatter, networkChecker, uploadJobFactory);
    }

    /**
     * Each call runs get() on all eleven providers again, in field order because Java evaluates
     * arguments left to right. Two screens therefore share an object only if its provider returns
     * the same one. The Context is not stored, so one holder can serve many contexts.
     */
    public UploadWidgetController createScreen(Context context) {
        // A provider that returns null passes null on, since casting null succeeds.
        return newScreen(context, (WidgetRepository) this.widgetRepositoryProvider.get(), (UriResolver) this.uriResolverProvider.get(), (OverwritePreparer) this.overwritePreparerProvider.get(), (UploadTargetToDestinationPathTransformation) this.destinationPathTransformationProvider.get(), (ItemFactory) this.itemFactoryProvider.get(), (UploadAndShareFileRepository) this.uploadAndShareFileRepositoryProvider.get(), (DirectoryRepository) this.directoryRepositoryProvider.get(), (LibraryQuery) this.libraryQueryProvider.get(), (FileItemFormatter) this.fileItemFormatterProvider.get(), (NetworkChecker) this.networkCheckerProvider.get(), (UploadJobFactoryImpl) this.uploadJobFactoryProvider.get());
    }
}
