package com.belnonex.evmelix.core.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Helpers for building the file URLs of the API.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Collapses each run of slashes into one, keeping the two that follow a scheme ("https://").
     */
    public static String normalizeSlashesInUrl(String url) {
        return url.replaceAll("(?<!:)/{2,}", "/");
    }

    /**
     * Encodes a value for a URL query in UTF-8, with spaces as %20 and slashes encoded.
     */
    public static String encodeUrlQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encodes a file path for use as a query value.
     */
    public static String encodePath(String path) {
        return encodeUrlQueryValue(path);
    }
}
