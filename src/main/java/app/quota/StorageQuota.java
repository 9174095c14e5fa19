/*
 * Read-only quota figures: display name, used and trash space, used percentage, and a nearly-full
 * flag.
 */
package app.quota;

public interface StorageQuota {

    String getDisplayName();

    long getUsedSpace();

    long getTrashSpace();

    float getUsedPercent();

    boolean isNearlyFull();

}
