/*
 * Accepts any String that ends with "txt", ignoring case, so "TXT", "notes.Txt" and "mytxt" all
 * pass.
 */
package app.filter2;

import app.filter4.Predicate;
import kotlin.text.StringsKt;

public final class TxtFilter implements Predicate {
    @Override
    public boolean test(Object extension) {
        return isTxt((String) extension);
    }

    public boolean isTxt(String extension) {
        return StringsKt.endsWith(extension, "txt", true);
    }
}
