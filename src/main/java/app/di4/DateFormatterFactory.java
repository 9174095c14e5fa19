/*
 * Exposes LibraryProvisionFactory's DateFormatter, a DateRangeFormatter over the given context,
 * behind a null check that throws if none is returned.
 */
package app.di4;

import android.content.Context;
import app.display2.DateFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DateFormatterFactory implements Factory<DateFormatter> {
  public static DateFormatter provideDateFormatter(Context context) {
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.provideDateFormatter(context));
  }
}
