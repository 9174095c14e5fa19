package zensarix;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
	Buffer buffer();

	/**
	 * emit pushes every buffered byte downstream; emitCompleteSegments holds back a partly filled
	 * segment.
	 */
	BufferedSink emit();

	BufferedSink emitCompleteSegments();

	@Override // zensarix.Sink
	void flush();

	BufferedSink write(ByteString byteString);

	BufferedSink write(byte[] bArr);

	BufferedSink write(byte[] bArr, int i, int i2);

	BufferedSink writeByte(int i);

	BufferedSink writeDecimalLong(long j);

	BufferedSink writeInt(int i);

	BufferedSink writeLong(long j);

	BufferedSink writeShort(int i);

	BufferedSink writeUtf8(String str);
}
