package app.common;

import android.content.Context;
import android.text.format.DateFormat;

import com.belnonex.evmelix.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Dates and times in the device's format, and the current time as a stamp for file names.
 */
public class DateFormatHelper {
    /** Sorts in time order and holds no characters that are invalid in file names. */
    private static final String FILE_NAME_STAMP_PATTERN = "yyyyMMdd_HHmmss";

    private final Context context;

    @Inject
    public DateFormatHelper(Context context) {
        this.context = context;
    }

    public String formatDate(Date date) {
        return DateFormat.getDateFormat(context).format(date);
    }

    public String formatTime(Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    /** Date and time, joined with ", ". */
    public String format(Date date) {
        return formatDate(date) + ", " + formatTime(date);
    }

    /** The current time as a file-name stamp, such as "20240131_235959". */
    public String getStringFromCurrentDate() {
        return new SimpleDateFormat(FILE_NAME_STAMP_PATTERN, Locale.US).format(new Date());
    }

    public String formatCurrentDate() {
        return getStringFromCurrentDate();
    }

    /** Today, tomorrow or yesterday by name, else dd.MM.yyyy (DateUtils.getTextRepresentation). */
    public String getTextRepresentation(Date date) {
        return new DateUtils(context).getTextRepresentation(date);
    }

    /** The date as dd.MM.yyyy (DateUtils.getDateDescription). */
    public String getDateDescription(long timestamp) {
        return new DateUtils(context).getDateDescription(timestamp);
    }
}
