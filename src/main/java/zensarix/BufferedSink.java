/*
 * Buffered write side of the stream layer. It is both a Sink and a WritableByteChannel, and its
 * write methods return a BufferedSink so that calls can be chained.
 */
package zensarix;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
	Buffer buffer();

	BufferedSink emit();

	BufferedSink emitCompleteSegments();

	@Override // zensarix.Sink
	void flush();

	BufferedSink write(ByteString byteString);

	BufferedSink write(byte[] source);

	BufferedSink write(byte[] source, int offset, int byteCount);

	BufferedSink writeByte(int value);

	BufferedSink writeDecimalLong(long value);

	BufferedSink writeInt(int value);

	BufferedSink writeLong(long value);

	BufferedSink writeShort(int value);

	BufferedSink writeUtf8(String string);
}
