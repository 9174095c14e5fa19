package zensarix;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
	@Override
	void close();

	@Override
	void flush();

	Timeout timeout();

	/**
	 * Moves byteCount bytes from the front of buffer into this sink.
	 */
	void write(Buffer buffer, long byteCount);
}
