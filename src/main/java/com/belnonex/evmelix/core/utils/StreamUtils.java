/*
 * Byte stream helpers that drain an input into a byte array or into another stream in 1024-byte
 * chunks, and skip a count of bytes without failing on short skips.
 */
package com.belnonex.evmelix.core.utils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static byte[] streamToByteArray(InputStream is) throws IOException {
        // A null stream gives an empty array rather than an error; the stream is never closed
        // here.
        if (is == null) {
            return new byte[0];
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
            baos.write(buffer, 0, read);
        }
        byte[] result = baos.toByteArray();

        baos.close();

        return result;
    }

    public static void stream2stream(@NonNull InputStream inputStream, @NonNull OutputStream outputStream) throws IOException {
        stream2stream(inputStream, outputStream, false);
    }

    public static void stream2stream(@NonNull InputStream inputStream, @NonNull OutputStream outputStream, boolean closeFlag) throws IOException {
        byte[] buff = new byte[1024];
        int read;
        while ((read = inputStream.read(buff)) != -1) {
            outputStream.write(buff, 0, read);
        }

        // Streams are closed only when asked, and only after a full copy; the two-argument form
        // leaves both open.
        if (closeFlag) {
            inputStream.close();
            outputStream.close();
        }
    }

    public static void skip(@NonNull final InputStream inputStream, final long n) throws IOException {
        long skippedTotal = 0;

        // Loops because skip may move fewer bytes than asked; it ends at n or when a call skips
        // nothing, so the total may fall short silently.
        while (skippedTotal < n) {
            long toBeSkipped = n - skippedTotal;
            long skipped = inputStream.skip(toBeSkipped);
            skippedTotal += skipped;
            // Failed to skip anything probably trying to skip more than remains available
            if (skipped <= 0) {
                break;
            }
        }
    }
}
