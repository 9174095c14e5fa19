/*
 * Formats a Date into a string; the format is up to each implementation.
 */
package app.display2;

import java.util.Date;

public interface DateFormatter {
    String format2(Date date);
}
