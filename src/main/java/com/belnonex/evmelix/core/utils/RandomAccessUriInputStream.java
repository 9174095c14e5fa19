package com.belnonex.evmelix.core.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/*
  {@link InputStream} implementation which allows to
  provide random access to all required resources.

  Please be aware that this is not an atomic
  operation, to read some bytes from {@link Uri} or file.
  This means that in case of multi-threaded reading of same
  {@link Uri}, you will need to set up proper synchronization
*/
public class RandomAccessUriInputStream extends InputStream {

    @NonNull
    private final Context context;
    private final Uri              fileUri;
    /**
     * Offset of the next byte to read through read() or read(byte[], int, int); skip() and reset()
     * move only this counter and never touch a stream.
     */
    private long                   skipPosition = 0;

    public RandomAccessUriInputStream(@NonNull final Context context,
                                      final Uri fileUri) {
        this.context = context;
        this.fileUri = fileUri;
    }

    /**
     * Each call opens a fresh stream from the start of the Uri, so the stored position is skipped
     * before the byte is read, and a byte read moves it on by one.
     */
    @Override
    public int read() throws IOException {
        try (final InputStream assetInputStream = context.getContentResolver()
                                                         .openInputStream(fileUri)) {
            smartSkip(assetInputStream, skipPosition);
            final int readByte = assetInputStream.read();
            if (readByte >= 0) {
                skipPosition++;
            }
            return readByte;
        }
    }

    @Override
    public long skip(final long n) throws IOException {
        // Only advances the counter; the actual skip happens on the next read(byte[], int, int).
        // The return value is the new total position, not just n.
        return skipPosition += n;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        int readBytesNumber;
        try (final InputStream assetInputStream = context.getContentResolver()
                                                         .openInputStream(fileUri)) {
            // Every read reopens the Uri, so the stored position must be skipped again before
            // reading.
            smartSkip(assetInputStream, skipPosition);
            readBytesNumber = assetInputStream.read(b, off, len);
            // At end of stream read returns -1, which leaves skipPosition where it is.
            if (readBytesNumber > 0) {
                skipPosition += readBytesNumber;
            }
        }
        return readBytesNumber;
    }


    /**
     * Recurses until the full n bytes are skipped, pausing 10 ms between tries; a stream that ends
     * before n stops it, and the read that follows returns -1.
     */
    private void smartSkip(InputStream is, long n) throws IOException {
        long skipped = is.skip(n);
        if (skipped == 0 && n > 0) {
            if (is.read() < 0) {
                return;
            }
            skipped = 1;
        }

        if (skipped < n) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag that was cleared when the exception was caught.
                Thread.currentThread().interrupt();
            }
            smartSkip(is, n - skipped);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        skipPosition = 0;
    }

    /**
     * Returns the size only when the resolver hands back a FileInputStream, otherwise -1.
     */
    public long getLength() throws IOException {
        try (final InputStream assetInputStream = context.getContentResolver()
                                                         .openInputStream(fileUri)) {
            if (assetInputStream instanceof FileInputStream) {
                return ((FileInputStream) assetInputStream).getChannel().size();
            } else {
                return -1;
            }
        }
    }
}
