/*
 * Static setters that assign RemoteFolderValidator's package-visible dependency fields by direct
 * field writes, with no null checks and no required order.
 */
package folder.validation;

import app.filter7.NotStartsWithFilter;
import app.storage3.RemoteStorage;
import settings.keys.PathProvider;

public abstract class RemoteFolderValidatorInjector {

    public static void injectFileRepository(RemoteFolderValidator instance, RemoteStorage fileRepository) {
        instance.fileRepository = fileRepository;
    }

    public static void injectSettings(RemoteFolderValidator instance, PathProvider settings) {
        instance.settings = settings;
    }

    public static void injectPathHelper(RemoteFolderValidator instance, NotStartsWithFilter pathHelper) {
        instance.pathHelper = pathHelper;
    }
}
