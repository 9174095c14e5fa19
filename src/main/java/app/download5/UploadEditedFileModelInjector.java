/*
 * Static setters that fill UploadEditedFileModel's package-private fields, one field per method.
 * They work because both classes share a package. Method names do not always match the field they
 * set: injectEditorStore sets fileRepository, injectSessionStore sets folderRepository,
 * injectStorageRouter sets sessionStore and injectUriResolver sets editorStore. Likewise
 * injectEventPublisher sets uriResolver, injectAppContext sets eventPublisher,
 * injectFileRepository sets storageRouter and injectFolderRepository sets uploadPolicy. Go by the
 * field and the parameter type.
 */
package app.download5;

import app.common.Closeable;
import app.items.ItemLoader;
import app.service2.ServiceRequester;
import app.storage3.RemoteStorage;
import app.builder.RequestBuilderProvider;
import app.filter7.NotStartsWithFilter;
import app.cache.cleanup.Consumer;
import app.lock.LockManager;

public abstract class UploadEditedFileModelInjector {

    /**
     * Sets the factory that createUploadTask uses to build each upload job.
     */
    public static void injectFileFactory(final UploadEditedFileModel instance, final FileOperationFactory factory) {
        instance.fileFactory = factory;
    }

    public static void injectFileRepository(final UploadEditedFileModel instance, final RemoteStorage repository) {
        instance.storageRouter = repository;
    }

    public static void injectFolderRepository(final UploadEditedFileModel instance, final Closeable repository) {
        instance.uploadPolicy = repository;
    }

    public static void injectEditorStore(final UploadEditedFileModel instance, final ServiceRequester store) {
        instance.fileRepository = store;
    }


    public static void injectSessionStore(final UploadEditedFileModel instance, final ItemLoader repository) {
        instance.folderRepository = repository;
    }

    /**
     * Sets the per-path lock that uploadEdited acquires and the callbacks release.
     */
    public static void injectErrorReporter(final UploadEditedFileModel instance, final LockManager reporter) {
        instance.errorReporter = reporter;
    }

    public static void injectDialogHelper(final UploadEditedFileModel instance, final RequestBuilderProvider dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectStorageRouter(final UploadEditedFileModel instance, final NotStartsWithFilter storageRouter) {
        instance.sessionStore = storageRouter;
    }

    public static void injectUriResolver(final UploadEditedFileModel instance, final Consumer uploadHelper) {
        instance.editorStore = uploadHelper;
    }

    public static void injectEventPublisher(final UploadEditedFileModel instance, final upload.path.UriResolver uriResolver) {
        instance.uriResolver = uriResolver;
    }

    public static void injectAppContext(final UploadEditedFileModel instance, final app.files.ui.UriResolver eventPublisher) {
        instance.eventPublisher = eventPublisher;
    }

}
