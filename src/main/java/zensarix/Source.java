package zensarix;

import java.io.Closeable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
	@Override
	void close() throws IOException;

	Timeout timeout();

	/**
	 * Reads at most byteCount bytes into buffer; returns the count, or -1 once exhausted.
	 */
	long read(Buffer buffer, long byteCount);
}
