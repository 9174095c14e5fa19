/*
 * Builds DescriptorSource downloads either from a FileInfo2, using its path and a FileSource, or
 * from a bare path string, using a PidMappedSource backed by the ServiceLocator. Both paths pass
 * through the caller's byte array and two longs, state the time unit as milliseconds, and share
 * the same ApiClientWrapper.
 */
package app.descriptor;

import app.model.FileInfo2;

import app.remote.api.ServiceLocator;

import app.upload.TransferListener;

import app.descriptor2.PathDescriptor;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import contracts.FileSource;
import contracts.PidMappedSource;

import java.util.concurrent.TimeUnit;

public class HttpDownloadFactory implements DownloadFactory {
    private final ApiClientWrapper cache;

    private final ServiceLocator config;


    public HttpDownloadFactory(ApiClientWrapper cache, ServiceLocator config) {
        this.cache = cache;
        this.config = config;
    }


    @Override
    public TransferListener createDownload(FileInfo2 fileInfo, byte[] b, long cache, long size) {

        // The long parameter cache shadows the field, so bare cache is the caller's number while
        // this.cache is the ApiClientWrapper.
        return new DescriptorSource(new PathDescriptor(fileInfo.getPath()), new FileSource(fileInfo), b, cache, size, TimeUnit.MILLISECONDS, this.cache);
    }

    public TransferListener createDownloadForUrl(String path, byte[] b, long cache, long size) {

        return new DescriptorSource(new PathDescriptor(path), new PidMappedSource(path, this.config), b, cache, size, TimeUnit.MILLISECONDS, this.cache);
    }
}
