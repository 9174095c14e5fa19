package app.download2;

import app.callbacks2.StoppableOutput;
import app.download.ranged.PositionTracker;
import app.model.FileInfo2;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * Creates the transfer that downloads a file into the given output target.
 */
public interface TransferFactory {
    PositionTracker create(FileInfo2 fileInfo, StoppableOutput.OutputTarget listener, ApiClientWrapper apiClientWrapper);
}
