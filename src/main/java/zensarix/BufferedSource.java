package zensarix;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Options;

public interface BufferedSource extends Source, ReadableByteChannel {
	Buffer buffer();

	boolean exhausted();

	byte[] readByteArray();

	byte readByte() throws EOFException;

	byte[] readByteArray(long j) throws EOFException;

	ByteString readByteString(long j) throws EOFException;

	long readDecimalLong() throws EOFException;

	long readHexadecimalUnsignedLong() throws EOFException;

	int readInt() throws EOFException;

	long readLong() throws EOFException;

	long readAll(Sink sink);

	short readShort() throws EOFException;

	String readUtf8();

	String readUtf8(long j);

	InputStream inputStream();

	boolean rangeEquals(long j, ByteString byteString);

	void readFully(Buffer buffer, long j) throws EOFException;

	void readFully(byte[] bArr) throws EOFException;

	/**
	 * request returns false if the source ends before j bytes are buffered; require throws
	 * EOFException instead.
	 */
	boolean request(long j);

	void require(long j) throws EOFException;

	int select(Options options);

	/**
	 * Reads ahead without consuming bytes from this source.
	 */
	BufferedSource peek();

	void skip(long j);
}
