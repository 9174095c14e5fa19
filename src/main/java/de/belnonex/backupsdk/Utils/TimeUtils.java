/*
 * Converts second counts between the Unix epoch and an epoch starting 1 January 2001, and between
 * plain seconds and duration strings of the form P<n>S.
 */
package de.belnonex.backupsdk.Utils;

import java.util.Calendar;

public class TimeUtils
{
    /**
     * -1 means not yet computed. calculateOffset fills it lazily with the seconds from 1970-01-01
     * to 2001-01-01 in the default time zone, normally 978307200, so iOStoEpochTime(0) returns
     * 978307200.
     */
    private static long IOSOFFSET = -1;

    private static void calculateOffset()
    {
        if (IOSOFFSET < 0) {
            Calendar epochCal = Calendar.getInstance();
            epochCal.clear();
            epochCal.set(1970, Calendar.JANUARY, 1);
            long epochInMillis = epochCal.getTimeInMillis();

            Calendar iosCal = Calendar.getInstance();
            iosCal.clear();
            iosCal.set(2001, Calendar.JANUARY, 1);
            long iosInMillis = iosCal.getTimeInMillis();

            IOSOFFSET = (iosInMillis - epochInMillis) / 1000;
        }
    }

    public static long iOStoEpochTime(long iosTimeS)
    {
        calculateOffset();
        return iosTimeS + IOSOFFSET;
    }

    public static long epochTimeToIos(long epochTimeS)
    {
        calculateOffset();
        return epochTimeS - IOSOFFSET;
    }

    /**
     * Removes every P and S and parses what remains, so "P90S" gives 90, while "PT1H" leaves
     * "T1H", which fails to parse and falls into the catch.
     */
    public static long rfc2445DurationToSeconds(String duration)
    {
        String durationInSeconds = duration.replace("P", "").replace("S", "");
        try {
            return Long.parseLong(durationInSeconds);
        } catch(NumberFormatException e) {
            // Durations other than plain seconds are not supported and default to 0.
            return 0;
        }
    }

    public static String secondsToRfc2445Duration(long seconds)
    {
        return "P" + String.valueOf(seconds) + "S";
    }
}
