/*
 * Implements FileUploaderFactory by passing each create call to FileUploaderModule.newUploader, so
 * only the path and the client differ between uploaders.
 */
package app.upload3;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class FileUploaderFactoryImpl
        implements FileUploader.FileUploaderFactory {
    private final FileUploaderModule module;

    FileUploaderFactoryImpl(FileUploaderModule module) {
        this.module = module;
    }

    /**
     * InstanceFactory hands back this same factory instance on every get.
     */
    public static Provider provide(FileUploaderModule module) {
        return InstanceFactory.create(new FileUploaderFactoryImpl(module));
    }

    @Override
    public FileUploader create(String remoteDir, ApiClientWrapper apiClient) {
        return module.newUploader(remoteDir, apiClient);
    }
}
