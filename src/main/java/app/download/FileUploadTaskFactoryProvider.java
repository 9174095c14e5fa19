/*
 * Builds FileUploadTask instances from four injected providers plus a File. On each get call,
 * every provider is asked for a value, and the values are cast by position: A to RemoteStorage, B
 * to PathProvider, C to ConfigProvider and D to FileStorage. They are then passed to the
 * package-private FileUploadTask constructor through createTask. The constructor and create only
 * store the providers; nothing is fetched until get runs.
 */
package app.download;

import app.filter7.ConfigProvider;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import javax.inject.Provider;
import java.io.File;
import settings.keys.PathProvider;

public final class FileUploadTaskFactoryProvider {

    private final Provider stringProviderA;
    private final Provider stringProviderB;
    private final Provider stringProviderC;
    private final Provider stringProviderD;

    public FileUploadTaskFactoryProvider(final Provider stringProviderA,
                                         final Provider stringProviderB,
                                         final Provider stringProviderC,
                                         final Provider stringProviderD) {
        this.stringProviderA = stringProviderA;
        this.stringProviderB = stringProviderB;
        this.stringProviderC = stringProviderC;
        this.stringProviderD = stringProviderD;
    }

    public static FileUploadTaskFactoryProvider create(final Provider stringProviderA,
                                                       final Provider stringProviderB,
                                                       final Provider stringProviderC,
                                                       final Provider stringProviderD) {
        return new FileUploadTaskFactoryProvider(stringProviderA, stringProviderB,
                stringProviderC, stringProviderD);
    }

    public static FileUploadTask createTask(RemoteStorage fileItemSource,
                                            PathProvider hashCalculator,
                                            ConfigProvider fileNameCalculator,
                                            FileStorage pathProvider,
                                            File file) {
        // Being static, createTask can build a task from ready dependencies without a provider
        // instance.
        return new FileUploadTask(fileItemSource,
                hashCalculator,
                fileNameCalculator,
                pathProvider,
                file);
    }

    public FileUploadTask get(final File file) {
        // The providers must be given in the order of these casts. A mismatch shows up only here,
        // as a ClassCastException when a task is first requested.
        return createTask((RemoteStorage) stringProviderA.get(),
                (PathProvider) stringProviderB.get(),
                (ConfigProvider) stringProviderC.get(),
                (FileStorage) stringProviderD.get(),
                file);
    }
}
