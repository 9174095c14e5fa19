/*
 * Declares a contract for objects that report access details and an optional priority, a static
 * fallback that always gives a null priority, and a three-level access enum.
 */
package access.restriction;

public interface AccessInfo {
    AccessRespond getDetails();

    Integer getPriority();

    public static abstract class AccessDefaults {
        /** Returns no priority. */
        public static Integer fallbackPriority(AccessInfo i) {
            return null;
        }
    }

    static enum AccessLevel {
        FULL_ACCESS,
        NO_CONTENT,
        NO_ACCESS;

        private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(AccessLevel.values());
        
    }
}
