/*
 * Transfer factory whose create returns a CryptFileSource for a file, an output target and a
 * client wrapper.
 */
package app.evrimex.move;

import app.callbacks2.StoppableOutput.OutputTarget;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.download2.TransferFactory;
import app.model.FileInfo2;

public interface CryptFileSourceFactory extends TransferFactory {
  CryptFileSource create(FileInfo2 file, OutputTarget listener, ApiClientWrapper cryptKeyStore);
}
