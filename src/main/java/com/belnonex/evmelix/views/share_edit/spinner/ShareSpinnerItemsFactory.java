/*
 * Builds the string choices for a validity-days spinner and a downloads spinner. Each list takes
 * the preset values up to max, inserts current in sorted place if it is missing, converts to
 * strings, and appends the localised unlimited label when max is 0.
 */
package com.belnonex.evmelix.views.share_edit.spinner;

import android.content.Context;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareSpinnerItemsFactory {
    /**
     * 0 stands for no limit, both for max and for current.
     */
    private final static long UNLIMITED_VALUE = 0;
    private final List<Long> validityDaysRange = new ArrayList<>(Arrays
            .asList(1L, 3L, 5L, 7L, 10L, 30L, 60L, 90L));
    private final List<Long> downloadsRange = new ArrayList<>(Arrays
            .asList(5L, 10L, 100L, 1000L));
    private final long max;
    private final long current;

    public ShareSpinnerItemsFactory(long max, long current) {
        this.max = max;
        this.current = current;
    }

    public List<String> createValidityDaysItems(Context context) {
        List<Long> items = insertCurrentValueIfNoExist(current, createValidityDaysItems(max));
        return addUnlimitedValueIfNeed(context, max, transformToStringList(items));
    }

    public List<String> createDownloadsItems(Context context) {
        List<Long> items = insertCurrentValueIfNoExist(current, createDownloadsItems(max));
        return addUnlimitedValueIfNeed(context, max, transformToStringList(items));
    }

    private List<Long> createDownloadsItems(long max) {
        return downloadsRange.subList(0, getPositionForValue(downloadsRange, max));
    }

    private List<Long> createValidityDaysItems(long max) {
        return validityDaysRange.subList(0, getPositionForValue(validityDaysRange, max));
    }

    /**
     * Returns how many leading items to keep: all of them for 0, index plus one on an exact match,
     * otherwise the count of smaller items.
     */
    private int getPositionForValue(List<Long> items, long value) {
        if (value == UNLIMITED_VALUE) {
            return items.size();
        } else if (items.contains(value)) {
            return items.indexOf(value) + 1;
        }
        return getNearestLeftIndex(items, value);
    }

    /**
     * Sorting a copy with value added puts value at the count of smaller items; for days and 20,
     * [1,3,5,7,10,20,30,...] gives 5, keeping 1 to 10.
     */
    private int getNearestLeftIndex(List<Long> items, long value) {
        List<Long> copiedItems = new ArrayList<>(items);
        copiedItems.add(value);
        Collections.sort(copiedItems);
        return copiedItems.indexOf(value);
    }

    private List<Long> insertCurrentValueIfNoExist(long value, List<Long> items) {
        // A current of 0 is never inserted; otherwise current 15 with items [1,3,5,7,10] goes in
        // at index 5, and a current above max is still added, at the end.
        if (value != UNLIMITED_VALUE && !items.contains(value)) {
            items.add(getPositionForValue(items, value), value);
        }
        return items;
    }

    private List<String> transformToStringList(List<Long> items) {
        return Stream.of(items).map(Object::toString).toList();
    }

    private List<String> addUnlimitedValueIfNeed(Context context, long max, List<String> downloads) {
        if (max == UNLIMITED_VALUE) {
            downloads.add(context.getString(R.string.unlimited));
        }
        return downloads;
    }
}
