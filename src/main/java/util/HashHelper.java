package util;

import java.util.Arrays;

/**
 * Hash of several values, combined in order like Arrays.hashCode.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
