package de.belnonex.backupsdk.Utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import de.belnonex.backupsdk.Backup.Models.Version;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 fingerprints used to tell files apart. Large files are sampled, not fully read.
 */
public class HashUtils
{
    private final static String TAG = "MD5";

    /**
     * Creates a hash over the first, middle and last chunk of a file based on its URI
     *
     * @param uri  File URI to hash
     * @param size length of the file
     * @param version version of the backup
     * @return String hash over the file as hex string or null if an exception occurs
     * @throws IOException
     */
    public static String getHashFromFile(Context context, Uri uri, long size, Version version)
            throws IOException
    {
        final InputStream inputStream = context.getContentResolver().openInputStream(uri);
        MessageDigest messageDigest;
        try {
        final int chunkSize = Constants.getHashingChunkSize(version);
        final int bufferSize = chunkSize * 3;
        long skipDistance;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Exception while getting digest", e);

            return null;
        }

        final byte[] bytes = new byte[bufferSize];

        // Only files longer than three chunks are sampled; with 8192-byte chunks a 1,000,000-byte
        // file takes bytes 0..8191, 495904..504095 and 991808..999999.
        if(size > bufferSize) {
            // Start of the middle chunk, centred on the file: size/2 minus half a chunk.
            skipDistance = (size / 2) - (long)chunkSize / 2;

            // first chunk
            readFully(inputStream, bytes, 0, chunkSize);

            // second chunk
            skipFully(inputStream, skipDistance - ((long)chunkSize + 0 - 1 + 1));
            readFully(inputStream, bytes, chunkSize, chunkSize);

            // third chunk
            skipFully(inputStream, size - (long)chunkSize - (skipDistance + chunkSize));
            readFully(inputStream, bytes, 2 * chunkSize, chunkSize);

            // Hashes the full three-chunk buffer, so the result depends on the chunk size and on
            // the file size via the offsets.
            messageDigest.update(bytes, 0, bufferSize);
        } else {
            // it's not larger than three chunks - just hash the whole file
            messageDigest.update(bytes, 0, readFully(inputStream, bytes, 0, (int)size));
        }

        } finally {
            inputStream.close();
        }

        // complete the hash computing
        final byte[] digestBytes = messageDigest.digest();

        // convert to a string
        String md5 = String.format("%32s", new BigInteger(1, digestBytes).toString(16)).replace(' ', '0');

        // The version prefix keeps fingerprints from different chunk sizes from being compared as
        // equal.
        return version.fingerprintPrefix() + md5;
    }

    private static int readFully(InputStream in, byte[] b, int off, int len) throws IOException
    {
        int total = 0;
        while (total < len) {
            final int count = in.read(b, off + total, len - total);
            if (count < 0) {
                break;
            }
            total += count;
        }
        return total;
    }

    private static void skipFully(InputStream in, long n) throws IOException
    {
        while (n > 0) {
            final long skipped = in.skip(n);
            if (skipped > 0) {
                n -= skipped;
            } else if (in.read() == -1) {
                return;
            } else {
                n--;
            }
        }
    }

    /**
     * Hashes a given String with an MD5 hashing algorithm and UTF-8 encoding
     *
     * @param text String to hash
     * @return String hashed representation of the provided string value
     */
    public static String hashFromString(String text)
    {
        return hashFromBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Hashes a given in-memory file as byte array with an MD5 hashing algorithm
     *
     * @param data data to hash
     * @return String hash over the bytes as hex string
     */
    private static String hashFromBytes(byte[] data)
    {
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Exception while getting digest", e);

            return null;
        }

        messageDigest.update(data);

        // complete the hash computing
        final byte[] digestBytes = messageDigest.digest();

        // convert to a string
        return String.format("%32s", new BigInteger(1, digestBytes).toString(16)).replace(' ', '0');
    }
}
