package analytics3;

import java.util.HashMap;

/**
 * Collects analytics parameters by key. add returns this so calls can be chained.
 */
public class ActionParameters {
    private final HashMap values = new HashMap();

    public ActionParameters add(ParameterKey key, String value) {
        // Putting a key again replaces its earlier value.
        this.values.put(key, value);
        return this;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap getValues() {
        return this.values;
    }

    public enum ParameterKey {
        OPEN_FILE,
        IS_OFFLINE_FILE,
        UPLOAD_FILE_TYPE,
        UPLOAD_FILES_AMOUNT,
        SHARE_MAX_DOWNLOADS_COUNT,
        SHARE_VALIDITY_DAYS,
        SEARCH_CATEGORIES,
        EDITED
    }
}
