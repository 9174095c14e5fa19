/*
 * Single-method factory that builds an ItemAdapter for a given Context.
 */
package app.list2;

import android.content.Context;

public interface ViewFactory {
    ItemAdapter create(Context context);
}
