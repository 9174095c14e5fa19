package app.di4;

import android.content.Context;
import app.display2.DateFormatter;

/**
 * Wraps the library date formatter binding; each call builds a new DateRangeFormatter.
 */
public abstract class DateFormatterFactory implements Ap.e_2<DateFormatter> {
  public static DateFormatter provideDateFormatter(Context context) {
    return Ap.h_2.d(LibraryProvisionFactory.provideDateFormatter(context));
  }
}
