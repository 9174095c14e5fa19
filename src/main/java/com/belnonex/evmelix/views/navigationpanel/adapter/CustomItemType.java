/*
 * Inserted row kinds; toInt gives ordinal plus 1000, so QUOTA is 1001.
 */
package com.belnonex.evmelix.views.navigationpanel.adapter;

public enum CustomItemType {
        DEFAULT,
        QUOTA,
        UPLOAD,
        BACKUP;

        public final int toInt() {
            return ordinal() + 1000;
        }
    }
