package presentation;

import android.content.Context;

/**
 * Creates a presenter for the given context and current value.
 */
public interface PresenterFactory {
    Presenter create(Context context, Object type);
}
