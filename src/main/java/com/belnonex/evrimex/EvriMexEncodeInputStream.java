package com.belnonex.evrimex;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class is input stream, that encodes the input stream with the EvriMex algorithm.
 * 
 * 
 */
public class EvriMexEncodeInputStream extends InputStream {

	private InputStream								in;
	private EvriMexNative.evrimex_key				key;

	private final long 								cryptBase;

	private byte[]									singleByte			= new byte[1];

	private long									position			= 0;
	
	public EvriMexEncodeInputStream(InputStream in, EvriMexNative.evrimex_key key, long cryptBase) {
		super();
		this.in = in;
		this.key = key;
		this.cryptBase = cryptBase;
	}
	
	@Override
	public void close() throws IOException {
		super.close();
		in.close();
	}

	
	@Override
	public int read() throws IOException {
		// The byte itself is returned, or -1 at the end of the wrapped stream.
		return read(singleByte, 0, 1) < 1 ? -1 : singleByte[0] & 0xFF;
	}
	
	/**
	 * Resets the wrapped stream as well; read depends on reset returning it to the start of the
	 * plain data.
	 */
	@Override
	public synchronized void reset() throws IOException {
		position = 0;
		in.reset();
	}
	
	@Override
	public long skip(long n) throws IOException {
		long skip = in.skip(n);
		position += skip;
		return skip;
	}
	
	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (off != 0)
			throw new IllegalStateException("EvriMexDataEncodeStream.read() does not support byteOffset that differs from 0");
	
		// The wrapped stream's size is not passed here; cryptBase is the third argument, so the
		// offsets are computed from it.
		EvriMexNative.evrimex_offsets_write offsets = EvriMexNative.calculateOffsetsPlainWrite(position, len, cryptBase);
		
		byte[] plainData_0 = new byte[(int)offsets.plain_read_0_size];

		// Each range is read from the stream start: reset, then skip to the offset. The wrapped
		// stream has to support mark/reset, with its mark at the start.
		in.reset();
		skipFully(offsets.plain_read_0_offset);
		readFully(plainData_0);

		byte[] plainData_1 = new byte[(int)offsets.plain_read_1_size];

		in.reset();
		skipFully(offsets.plain_read_1_offset);
		readFully(plainData_1);

		byte[] plainData_2 = new byte[(int)offsets.plain_write_size];

		in.reset();
		skipFully(offsets.plain_write_offset);
		// Nothing left to read at this position is the end of the stream.
		if (readFully(plainData_2) == 0 && len > 0)
			return -1;

		EvriMexNative.encData(key, position, len, cryptBase, plainData_2, plainData_0, plainData_1, b);
		
		// position advances by the plain size matching len.
		position += EvriMexNative.convertCryptToPlainSize(len);
		
		return len;
	}

	/**
	 * Reads until the array is full, as a single read may return fewer bytes; the array stays
	 * zero-filled only past the end of the wrapped stream.
	 */
	private int readFully(byte[] data) throws IOException {
		int total = 0;
		while (total < data.length) {
			int count = in.read(data, total, data.length - total);
			if (count < 0)
				break;
			total += count;
		}
		return total;
	}

	/**
	 * Skips until n bytes are passed, as a single skip may pass fewer; stops at the end of the
	 * wrapped stream.
	 */
	private void skipFully(long n) throws IOException {
		while (n > 0) {
			long skipped = in.skip(n);
			if (skipped <= 0) {
				if (in.read() < 0)
					return;
				skipped = 1;
			}
			n -= skipped;
		}
	}

}
