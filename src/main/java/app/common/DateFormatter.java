/*
 * Turns timestamps into display strings: a fixed day-month-year date, a locale-independent
 * timestamp and a resource-defined date-time pattern. relativeDate counts calendar days with
 * daysBetween and maps -1, 0 or 1 to the tomorrow, today or yesterday string; any other count
 * falls back to formatDate.
 */
package app.common;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    private final Context context;

    public DateFormatter(Context context) {
        this.context = context;
    }

    /**
     * Returns the number of calendar days from startDate to endDate, positive when endDate is
     * later; Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR. Both inputs are cloned because
     * the year loop below mutates date with add.
     */
    private int daysBetween(Calendar startDate, Calendar endDate) {
        Calendar date = (Calendar) startDate.clone();
        Calendar endCal = (Calendar) endDate.clone();
        if (date.get(1) == endCal.get(1)) {
            return endCal.get(6) - date.get(6);
        }
        // Across years the later calendar always ends up in date, and sign keeps the result signed
        // the same way as within one year.
        int sign = -1;
        if (endCal.get(1) > date.get(1)) {
            sign = 1;
            Calendar swap = endCal;
            endCal = date;
            date = swap;
        }
        int yearDiff = 0;
        int dayDiff = date.get(6);
        // Steps the later date back one year at a time and adds each earlier year's length. From
        // day 365 of a 365-day year to day 1 of the next: dayDiff 1, yearDiff 365, result 1 + 365
        // - 365 = 1.
        while (date.get(1) > endCal.get(1)) {
            date.add(1, -1);
            yearDiff += date.getActualMaximum(6);
        }
        return sign * ((dayDiff + yearDiff) - endCal.get(6));
    }

    private String formatDateObject(Date date) {
        return formatDate(date.getTime());
    }

    public String formatDate(long dateAsLong) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateAsLong);
        return DateFormat.format("dd.MM.yyyy", calendar.getTime()).toString();
    }

    public String currentTimestamp() {
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the output from varying with the device locale.
        return new SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.US).format(calendar.getTime());
    }

    public String relativeDateFromNow(Date date) {
        return relativeDate(date, Calendar.getInstance().getTime());
    }

    public String relativeDate(Date date, Date toDate) {
        // Negative epoch times give an empty string rather than a date.
        if (date.getTime() < 0) {
            return "";
        }
        Calendar fromDate = Calendar.getInstance();
        fromDate.setTime(date);
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(toDate);
        switch (daysBetween(fromDate, currentDate)) {
            // daysBetween gives toDate minus date in days, so -1 means date falls on the day after
            // toDate.
            case -1:
                return this.context.getString(R.string.tomorrow);
            case 0:
                return this.context.getString(R.string.today);
            case 1:
                return this.context.getString(R.string.yesterday);
            default:
                return formatDateObject(date);
        }
    }

    public String formatDateTime(long dateAsLong) {
        return DateFormat.format(this.context.getString(R.string.date_time_hour_in_day_format), new Date(dateAsLong)).toString();
    }

    public String formatDateTimeValue(Date date) {
        return formatDateTime(date.getTime());
    }
}
