/*
 * Two-part version number (major.minor), written to and read from JSON as a "major.minor" string
 * and also recoverable from a fingerprint's prefix. The mapping table links fingerprint prefixes
 * to versions. getVersionFromFingerprint falls back to 1.0 when no prefix matches, and
 * fingerprintWithHighestVersion combines it with isHigher to pick among fingerprints. isHigher and
 * isLower compare major and then minor, while compareTo looks at major only.
 */
package de.belnonex.backupsdk.Backup.Models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Version implements Comparable<Version> {

    /**
     * Fallback version for fingerprints that match no prefix.
     */
    public static final Version one = new Version(1, 0);

    public final int major;
    public final int minor;

    /**
     * Reads a JSON primitive as text and parses it; a non-primitive element fails in
     * getAsJsonPrimitive.
     */
    public static class VersionDeserializer implements JsonDeserializer<Version> {
        @Override
        public Version deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromString(json.getAsJsonPrimitive().getAsString());
        }
    }

    public static class VersionSerializer implements JsonSerializer<Version> {
        @Override
        public JsonElement serialize(Version src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the toString form, e.g. "1.1", which parse reads back.
            return new JsonPrimitive(src.toString());
        }
    }

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    static Version fromString(String stringValue) {
        return parse(stringValue);
    }

    /**
     * Returns the version of a mapping key that prefixes the fingerprint. Example: "1.1_abc" gives
     * 1.1 and "abc" gives 1.0. HashMap iteration order is unspecified, which would matter only if
     * keys overlapped.
     */
    public static Version getVersionFromFingerprint(String fingerprint) {
        for (Map.Entry<String, Version> entry : mapping.entrySet()) {
            if (fingerprint.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }

        return one;
    }

    /**
     * Keeps the first fingerprint and replaces it only with one of strictly higher version, so
     * among equal versions the earliest wins. An empty array returns null. Example: ["x", "1.1_y"]
     * gives "1.1_y".
     */
    public static String fingerprintWithHighestVersion(String[] fingerprints) {
        String highestVersionFingerprint = null;
        for (String fingerprint : fingerprints) {
            if (highestVersionFingerprint == null || getVersionFromFingerprint(fingerprint).isHigher(getVersionFromFingerprint(highestVersionFingerprint))) {
                highestVersionFingerprint = fingerprint;
            }
        }

        return highestVersionFingerprint;
    }

    private static Version parse(String stringValue) {
        if (stringValue == null) {
            throw new JsonParseException("Version could not be parsed");
        }

        // Splits on a literal dot and ignores parts after the second, so "2.3.4" gives 2.3. "1"
        // throws JsonParseException, and a non-numeric part throws NumberFormatException.
        String[] split = stringValue.split("\\.");
        if (split.length < 2) {
            throw new JsonParseException("Version could not be parsed");
        }

        int major = Integer.parseInt(split[0]);
        int minor = Integer.parseInt(split[1]);
        return new Version(major, minor);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Version)) {
            return false;
        }

        Version that = (Version) o;
        return that.major == major && that.minor == minor;
    }

    @Override
    public int hashCode() {
        // Matches equals: major and minor both feed the hash.
        return 31 * major + minor;
    }

    /**
     * Reverse lookup of the mapping: 1.1 gives "1.1_", and any version not in the table gives an
     * empty string.
     */
    public String fingerprintPrefix() {
        for (Map.Entry<String, Version> entry : mapping.entrySet()) {
            if (entry.getValue().equals(this)) return entry.getKey();
        }
        return "";
    }

    /**
     * Check if this version is higher than another version
     *
     * @param other other version
     * @return true, if this is higher
     */
    public boolean isHigher(Version other) {
        // Example: 2.0 is higher than 1.9, and 1.2 is higher than 1.1.
        return major > other.major || major == other.major && minor > other.minor;
    }

    /**
     * Same ordering as isHigher, plus equality on both major and minor.
     */
    public boolean isHigherOrEquals(Version other) {
        return isHigher(other) || equals(other);
    }

    public boolean isLower(Version other) {
        return major < other.major || major == other.major && minor < other.minor;
    }

    public boolean isLowerOrEquals(Version other) {
        return isLower(other) || equals(other);
    }

    @Override
    public String toString() {
        return major + "." + minor;
    }

    @Override
    public int compareTo(Version other) {
        // Only major is compared: it is the compatibility order that the restore's version check
        // (Constants.version.compareTo(backup.version)) uses, so 1.0 and 1.1 order as equal.
        if (major != other.major) {
            return Integer.compare(major, other.major);
        } else {
            return 0;
        }
    }

    /**
     * The double-brace initializer creates an anonymous HashMap subclass holding the single
     * prefix-to-version entry used by both lookups.
     */
    private static final HashMap<String, Version> mapping = new HashMap<String, Version>() {{
        put("1.1_", new Version(1, 1));
    }};
}
