package app.cache7;

import android.net.Uri;

/**
 * Read access to named values. The static helpers fix the key names used for content length and
 * redirect URI.
 */
public interface ContentMetadata {

    String getString(String key, String defaultValue);

    long getLong2(String key, long defaultValue);

    /**
     * Returns the value stored under the key "exo_len".
     *
     * @param metadata The {@link ContentMetadata}.
     * @return The value of the field, or -1 if it is not present.
     */
    static long getContentLength(ContentMetadata metadata) {
        // -1 stands for an unknown content length.
        return metadata.getLong2("exo_len", -1L);
    }

    /**
     * Returns the URI stored under the key "exo_redir".
     *
     * @param metadata The {@link ContentMetadata}.
     * @return The value of the field, or null if it is not present.
     */
    static Uri getRedirectedUri(ContentMetadata metadata) {
        String uriString = metadata.getString("exo_redir", /* defaultValue= */ null);
        // An absent value gives null; nothing is parsed.
        return uriString != null ? Uri.parse(uriString) : null;
    }
}
