/*
 * Gives ICU collation keys with German rules through one shared Collator; the method is
 * synchronized so threads never use that Collator at once.
 */
package com.belnonex.evmelix.manager;

import com.ibm.icu.text.CollationKey;
import com.ibm.icu.text.Collator;

import java.util.Locale;

public class CollationUtil {

    private static final Collator collator = Collator.getInstance(Locale.GERMAN);

    public static synchronized CollationKey getCollationKey(String value) {
        return collator.getCollationKey(value);
    }

}
