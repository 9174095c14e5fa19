/*
 * Four mutable item counts (new, deleted, old and all) with value equality over all four. Nothing
 * here checks that the counts are consistent with one another.
 */
package de.belnonex.backupsdk.Backup.Models;

public class PreviewInfo {
    public int newItems;
    public int deletedItems;
    public int oldItems;
    public int allItems;

    public PreviewInfo(int newItems, int deletedItems, int oldItems, int allItems) {
        this.newItems = newItems;
        this.deletedItems = deletedItems;
        this.oldItems = oldItems;
        this.allItems = allItems;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PreviewInfo)) return false;

        PreviewInfo that = (PreviewInfo) o;

        return newItems == that.newItems
                && deletedItems == that.deletedItems
                && oldItems == that.oldItems
                && allItems == that.allItems;
    }

    @Override
    public int hashCode() {
        // Combines the counts in field order with multiplier 31, using the same fields that equals
        // compares.
        int result = newItems;
        result = 31 * result + deletedItems;
        result = 31 * result + oldItems;
        result = 31 * result + allItems;
        return result;
    }
}
