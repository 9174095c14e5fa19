/*
 * Buffered read side of the stream layer, combining Source with ReadableByteChannel. It adds typed
 * reads, lookahead through request, require and peek, and option matching through select. Every
 * method here that reads a fixed amount or a number declares EOFException for a source that ends
 * too soon, while readAll, readUtf8 and the no-argument readByteArray do not.
 */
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

	byte[] readByteArray(long byteCount) throws EOFException;

	ByteString readByteString(long byteCount) throws EOFException;

	long readDecimalLong() throws EOFException;

	long readHexadecimalUnsignedLong() throws EOFException;

	int readInt() throws EOFException;

	long readLong() throws EOFException;

	long readAll(Sink sink);

	short readShort() throws EOFException;

	String readUtf8();

	String readUtf8(long byteCount);

	InputStream inputStream();

	boolean rangeEquals(long offset, ByteString byteString);

	void readFully(Buffer buffer, long byteCount) throws EOFException;

	void readFully(byte[] sink) throws EOFException;

	/**
	 * request returns false if the source ends before byteCount bytes are buffered; require throws
	 * EOFException instead.
	 */
	boolean request(long byteCount);

	void require(long byteCount) throws EOFException;

	int select(Options options);

	BufferedSource peek();

	void skip(long byteCount);
}
