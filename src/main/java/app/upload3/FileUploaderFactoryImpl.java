package app.upload3;

import crypto.FactoryWrapper;
import crypto.Observable;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * Implements the uploader factory interface by delegating to the module.
 */
public final class FileUploaderFactoryImpl
        implements FileUploader.FileUploaderFactory {
    private final FileUploaderModule module;

    FileUploaderFactoryImpl(FileUploaderModule module) {
        this.module = module;
    }

    /**
     * Wraps the factory so it can be injected as a provider.
     */
    public static Observable provide(FileUploaderModule module) {
        return FactoryWrapper
                .create(new FileUploaderFactoryImpl(module));
    }

    @Override
    public FileUploader create(String remoteDir, ApiClientWrapper apiClient) {
        return module.newUploader(remoteDir, apiClient);
    }
}
