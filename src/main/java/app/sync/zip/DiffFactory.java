/*
 * Builds a ZippedDataSource that pairs a remote path with a local one. Each path is wrapped both
 * as a PathDescriptor and as a PidMappedSource sharing the one ServiceLocator, and every result
 * also gets the shared ApiClientWrapper and a new FileInfoTransformer. Nothing is cached; each
 * call builds fresh objects.
 */
package app.sync.zip;

import app.descriptor2.PathDescriptor;
import app.network4.NetworkInterceptor;
import app.remote.api.ServiceLocator;
import app.remote3.FileInfoTransformer;

import contracts.PidMappedSource;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public class DiffFactory {
    private final ApiClientWrapper fileSource;
    private final ServiceLocator hasher;

    public DiffFactory(ApiClientWrapper fileSource, ServiceLocator hasher) {
        this.fileSource = fileSource;
        this.hasher = hasher;
    }

    public NetworkInterceptor createDiff(String remotePath, String localPath) {
        return new ZippedDataSource(
                new PathDescriptor(remotePath),
                new PathDescriptor(localPath),
                new PidMappedSource(remotePath, this.hasher),
                new PidMappedSource(localPath, this.hasher),
                this.fileSource,
                (app.decode.Transformer) new FileInfoTransformer());
    }
}
