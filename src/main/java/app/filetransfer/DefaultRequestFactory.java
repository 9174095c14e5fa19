/*
 * Builds upload sources by pairing a PathDescriptor for the target path with a method reference to
 * invoke on either a PidMappedSource or a contracts.FileSource. The file name, thumbnail bytes and
 * shared ApiClientWrapper are passed into each new FileUploadSource, along with a new
 * FileInfoTransformer.
 */
package app.filetransfer;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.descriptor2.PathDescriptor;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import app.remote3.FileInfoTransformer;
import app.upload2.FileSource;

import contracts.PidMappedSource;

public class DefaultRequestFactory implements RequestFactory {
    private final ApiClientWrapper config;
    private final ServiceLocator client;

    public DefaultRequestFactory(ApiClientWrapper config, ServiceLocator client) {
        this.config = config;
        this.client = client;
    }

    public FileSource createRequest(@NonNull String destinationPath, String fileName, byte[] thumbnail) {
        return new FileUploadSource(new PathDescriptor(destinationPath), new PidMappedSource(destinationPath, client)::invoke, fileName, thumbnail, config, new FileInfoTransformer());
    }

    @Override
    public FileSource createRequest(FileInfo2 fileInfo, String fileName, byte[] thumbnail) {
        // The path comes from the FileInfo2 itself, so a null fileInfo throws a
        // NullPointerException here.
        return new FileUploadSource(new PathDescriptor(fileInfo.getPath()), new contracts.FileSource(fileInfo)::invoke, fileName, thumbnail, config, new FileInfoTransformer());
    }
}
