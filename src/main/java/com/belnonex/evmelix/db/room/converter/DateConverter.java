/*
 * Maps between nullable epoch-millisecond Longs and Dates; null stays null, and 0L becomes the
 * epoch instant.
 */
package com.belnonex.evmelix.db.room.converter;

import java.util.Date;

public class DateConverter {

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
