package de.belnonex.backupsdk.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers that own the streams given to them.
 */
public class StreamUtils
{
    /**
     * Copies all bytes from the input stream to the output stream.
     *
     * @param from input stream to read from
     * @param to output stream to write to
     * @throws IOException on I/O errors
     */
    public static void copy(InputStream from, OutputStream to) throws IOException
    {
        try {
            byte[] buf = new byte[1024];

            int r;

            while ((r = from.read(buf)) != -1) {
                to.write(buf, 0, r);
            }

            to.flush();
        } finally {
            from.close();
            to.close();
        }
    }
}
