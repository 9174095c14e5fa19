/*
 * Decodes each chunk of bytes written to it and passes the plain result on to the wrapped stream.
 * It passes a running position to the decoder, so every chunk is decoded for its own offset in the
 * data. The closeStream flag decides whether close() closes the wrapped stream or only flushes it.
 */
package com.belnonex.evrimex;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is output stream, that decodes the data written to it with the EvriMex algorithm.
 * 
 */
public class EvriMexDecodeOutputStream extends OutputStream {

	private OutputStream							out;
	private EvriMexNative.evrimex_key				key;

	private final long 								cryptBase;

	private byte[]									singleByte = new byte[1];

	private byte[] 									outBuffer;	
	/**
	 * Offset of the next written byte. Each write passes it to decData and then adds len to it;
	 * setPosition lets a caller start decoding in the middle of the data.
	 */
	private long									position = 0;
	/**
	 * False by default, so close() only flushes and the wrapped stream stays open.
	 */
	private boolean									closeStream = false;

	public long getPosition() {
		return position;
	}
	
	
	public boolean isCloseStream() {
		return closeStream;
	}

	public void setCloseStream(boolean closeStream) {
		this.closeStream = closeStream;
	}

	@Override
	public void close() throws IOException {
		if (isCloseStream())
			out.close();
		else
			flush();
		super.close();
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public EvriMexDecodeOutputStream(OutputStream out, EvriMexNative.evrimex_key key, long cryptBase) {
		super();
		this.out		= out;
		this.key		= key;
		this.cryptBase	= cryptBase;
	}
		
	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public void write(int b) throws IOException {
		singleByte[0] = (byte) b;
		write(singleByte, 0, 1);
	}
	
	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		if (off != 0)
			throw new IllegalStateException("EvriMexDataDecodeStream.write(...) not support offset that differs from 0");
		
		// The buffer is kept between calls and replaced only when len changes, so a run of
		// equal-size writes reuses one array.
		if (outBuffer == null || outBuffer.length != len) {
			outBuffer = new byte[len];
		}
				
		// Passes len as the crypt length, so only the first len bytes of the array are decoded.
		EvriMexNative.decData(key, position, cryptBase, len, b, outBuffer.length , outBuffer);
		
		out.write(outBuffer, 0, len);
		// Advanced only after the plain bytes are written, so the next chunk is decoded at the
		// following offset.
		position += len;
	}

	@Override
	public void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}
	
}
