/*
 * Turns dates into display text. A date within one calendar day of a reference becomes today,
 * tomorrow or yesterday from string resources, other dates print as dd.MM.yyyy, and times use a
 * pattern from resources. daysBetween compares the dates by calendar day in the default time zone
 * and ignores the time of day.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.belnonex.evmelix.R;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public final class DateUtils {

    /**
     * These are values of daysBetween(date, reference), which is the reference day minus the date
     * day, so a date on the following day gives -1.
     */
    private static final int TODAY_DEFERENCE = 0;
    private static final int TOMORROW_DEFERENCE = -1;
    private static final int YESTERDAY_DIFFERENCE = 1;
    private final Context context;

    @Inject
    public DateUtils(Context context) {
        this.context = context;
    }

    public String getTextRepresentation(Date date) {
        return getTextRepresentation(date, Calendar.getInstance().getTime());
    }

    public String getTextRepresentation(Date date, Date relativeDate) {
        // Dates before the epoch, that is with negative milliseconds, give an empty string.
        if (date.getTime() < 0) {
            return "";
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            Calendar now = Calendar.getInstance();
            now.setTime(relativeDate);
            // Example: a date at 23:50 on day 124 and a reference at 00:10 on day 125 give 1 and
            // the yesterday text, though only twenty minutes apart. A date on day 122 gives 3 and
            // falls through to dd.MM.yyyy.
            switch (daysBetween(c, now)) {
                case TOMORROW_DEFERENCE:
                    return context.getString(R.string.tomorrow);
                case TODAY_DEFERENCE:
                    return context.getString(R.string.today);
                case YESTERDAY_DIFFERENCE:
                    return context.getString(R.string.yesterday);
                default: {
                    return getPastDaysFormat(date);
                }
            }
        }
    }

    private int daysBetween(Calendar day1, Calendar day2){
        // Both calendars are cloned because the cross-year loop moves dayOne back year by year;
        // the callers' objects stay unchanged.
        Calendar dayOne = (Calendar) day1.clone(), dayTwo = (Calendar) day2.clone();

        if (dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR)) {
            return dayTwo.get(Calendar.DAY_OF_YEAR) - dayOne.get(Calendar.DAY_OF_YEAR);
        } else {
            // The cross-year loop below needs dayOne to hold the later year, so the two dates are
            // swapped, and sign keeps the result day2 minus day1 as within one year.
            int sign = -1;
            if (dayTwo.get(Calendar.YEAR) > dayOne.get(Calendar.YEAR)) {
                sign = 1;
                //swap them
                Calendar temp = dayOne;
                dayOne = dayTwo;
                dayTwo = temp;
            }
            int extraDays = 0;

            int dayOneOriginalYearDays = dayOne.get(Calendar.DAY_OF_YEAR);

            while (dayOne.get(Calendar.YEAR) > dayTwo.get(Calendar.YEAR)) {
                dayOne.add(Calendar.YEAR, -1);
                // getActualMaximum() important for leap years
                extraDays += dayOne.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            // Worked example: dayOne is 1 Jan 2021 and dayTwo is 31 Dec 2020. The loop adds 366,
            // the days in 2020. The gap is 366 - 366 + 1 = 1, before the sign is applied.
            return sign * (extraDays - dayTwo.get(Calendar.DAY_OF_YEAR) + dayOneOriginalYearDays);
        }
    }

    private String getPastDaysFormat(Date date) {
        return getDateDescription(date.getTime());
    }

    public String getDateDescription(long timestamp) {
        return DateFormat.format("dd.MM.yyyy", new Date(timestamp)).toString();
    }

	public String getTimeDescription(Date date) {
		return getTimeDescription(date.getTime());
	}

	public String getTimeDescription(long timestamp) {
		// The pattern comes from the date_time_hour_in_day_format string resource, so it can
		// differ between locale resources.
		return DateFormat.format(context.getString(R.string.date_time_hour_in_day_format), new Date(timestamp)).toString();
	}
}
