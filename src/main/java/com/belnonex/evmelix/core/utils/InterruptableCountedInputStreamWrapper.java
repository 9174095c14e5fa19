/*
 * Wraps an input stream to count the bytes read, reporting the running total to an optional
 * listener, and lets a caller stop reading by setting an interrupted flag, after which every read
 * method returns -1. The constructor fixes the content length up front: a
 * RandomAccessUriInputStream reports its own length, while any other stream is read fully into
 * memory and replaced by a byte-array stream. If that step fails, the wrapper starts out
 * interrupted.
 */
package com.belnonex.evmelix.core.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InterruptableCountedInputStreamWrapper extends InputStream {

    private InputStream inputStream;

    private final OnReadListener onReadListener;

    /**
     * Stays 0 if caching the stream fails, and becomes -1 if the random-access length cannot be
     * read.
     */
    private long precalculatedContentLength = 0;
    private long totalReadBytesCount = 0;

    private boolean interrupted;

    public InterruptableCountedInputStreamWrapper(InputStream inputStream) {
        this(inputStream, null);
    }

    public InterruptableCountedInputStreamWrapper(InputStream inputStream, OnReadListener onReadListener) {
        this.inputStream = inputStream;
        this.onReadListener = onReadListener;
        checkAndPrepareData();
    }

    private void countReadedData(int readCount) {
        // end-of-stream (-1) and empty reads must not change the counter
        if (readCount > 0) {
            totalReadBytesCount += readCount;
            if (onReadListener != null) {
                onReadListener.onRead(totalReadBytesCount);
            }
        }
    }

    public void setInterrupted(boolean interrupted){
        this.interrupted=interrupted;
    }

    @Override
    public int read() throws IOException {
        if (interrupted) return -1;
        // Counts one byte only after it has actually been read.
        int readResult = inputStream.read();
        if (readResult != -1) countReadedData(1);
        return readResult;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (interrupted) return -1;
        int readResult = inputStream.read(b, off, len);
        // A -1 end-of-stream result passes through countReadedData without changing the total; for
        // example, reads of 10 and then 5 bytes report 10 and then 15.
        countReadedData(readResult);
        return readResult;
    }

    @Override
    public int read(byte[] b) throws IOException {
        if (interrupted) return -1;
        int readResult = inputStream.read(b);
        countReadedData(readResult);
        return readResult;
    }

    public long getPrecalculatedContentLength() {
        return precalculatedContentLength;
    }

    private void checkAndPrepareData() {
        if (inputStream instanceof RandomAccessUriInputStream) {
            try {
                precalculatedContentLength = ((RandomAccessUriInputStream) inputStream).getLength();
            } catch (IOException e) {
                precalculatedContentLength = -1;
                e.printStackTrace();
                setInterrupted(true);
            }
        } else {
            cacheStream();
        }
    }

    /**
     * The whole source is read into memory here, so the original stream is consumed; the
     * byte-array copy supports reset, which returns to its start because no mark is set.
     */
    private void cacheStream() {
        try {
            byte[] array = StreamUtils.streamToByteArray(inputStream);
            precalculatedContentLength = array.length;
            inputStream = new ByteArrayInputStream(array);
        } catch (IOException e) {
            e.printStackTrace();
            setInterrupted(true);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        inputStream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // Skipped bytes go straight to the wrapped stream, are neither counted nor reported, and
        // are skipped even when the interrupted flag is set.
        return inputStream.skip(byteCount);
    }

    @Override
    public void close() throws IOException {
        super.close();
        inputStream.close();
    }

    public interface OnReadListener {
        void onRead(long readBytesCount);
    }
}
