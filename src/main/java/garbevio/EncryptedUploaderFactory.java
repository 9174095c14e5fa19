/*
 * Holds the shared services and builds a CameraUploadFragment from per-file arguments, so callers
 * pass only names, an optional cloud entry and a chunk size.
 */
package garbevio;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.dirs.CacheFactory;
import app.filetransfer.RequestFactory;
import app.remote.api.ServiceLocator;
import app.result.Result;
import app.storage3.RemoteStorage;

public class EncryptedUploaderFactory {
  private final RemoteStorage sessionConfig;
  private final CacheFactory tokenStore;
  private final RequestFactory fileStore;
  private final ApiClientWrapper httpClient;
  private final ServiceLocator remoteService;
  private final Closeable errorMapper;

  public EncryptedUploaderFactory(RemoteStorage sessionConfig, CacheFactory tokenStore, RequestFactory fileStore, ApiClientWrapper httpClient, ServiceLocator remoteService, Closeable errorMapper) {
    this.sessionConfig = sessionConfig;
    this.tokenStore = tokenStore;
    this.fileStore = fileStore;
    this.httpClient = httpClient;
    this.remoteService = remoteService;
    this.errorMapper = errorMapper;
  }

  /**
   * Each call returns a new instance. The arguments fill basePath, remoteBasePath, cloudFileOpt
   * and chunkSize, in that order. tokenStore is passed as the cache factory, fileStore as the byte
   * writer and errorMapper as the key source.
   */
  public CameraUploadFragment create(String basePath, String remoteBasePath, Result cloudFileOpt, long chunkSize) {
    return new CameraUploadFragment(basePath, remoteBasePath, cloudFileOpt, chunkSize, sessionConfig, tokenStore, fileStore, httpClient, remoteService, errorMapper);
  }
}
