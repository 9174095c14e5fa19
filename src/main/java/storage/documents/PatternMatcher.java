/*
 * Reports whether a MIME type contains any of the given pattern substrings, returning false for a
 * null type or an empty set.
 */
package storage.documents;

import java.util.Set;

public class PatternMatcher {
    public boolean matchesAny(Set<String> patterns, String mimeType) {
        boolean result = false;
        if (mimeType != null) {
            for (String pattern : patterns) {
                if (mimeType.contains(pattern)) {
                    return true;
                }
            }
        }
        return result;
    }


}
