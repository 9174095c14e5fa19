/*
 * Chooses the transfer for a file by its path. When HiddenDataPathFilter accepts the path, the
 * CryptFileSourceFactory builds an encrypted source; otherwise the plain TransferFactory builds
 * the transfer.
 */
package app.evrimex.move;

import app.download.ranged.PositionTracker;
import app.callbacks2.StoppableOutput.OutputTarget;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.download2.TransferFactory;
import app.encrypt.filter.HiddenDataPathFilter;
import app.model.FileInfo2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class SourceFactoryRouter implements TransferFactory {
  private final TransferFactory plainFactory;

  private final CryptFileSourceFactory cryptFactory;

  SourceFactoryRouter(TransferFactory fileTransferFactory,
      CryptFileSourceFactory cryptFileSourceFactory) {
    this.plainFactory = fileTransferFactory;
    this.cryptFactory = cryptFileSourceFactory;
  }

  @Override
  public PositionTracker create(FileInfo2 file, OutputTarget listener,
      ApiClientWrapper cryptKeyStore) {
    // A new filter is made per call, and the decision rests only on the path. CryptFileSource
    // separately consults its encryptionChecker when it runs.
    if (new HiddenDataPathFilter().test(file.getPath())) {
      return cryptFactory.create(file, listener, cryptKeyStore);
    } else {
      return plainFactory.create(file, listener, cryptKeyStore);
    }
  }
}
