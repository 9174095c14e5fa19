package exif;

/**
 * A metadata request that is under way and can be dropped before its result arrives.
 */
public interface ExifRequest {
    void cancel();
}
