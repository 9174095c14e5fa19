/*
 * Matches only "pdf", ignoring case, so "PDF" passes; the extension argument must not be null.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

public class PdfFormatPredicate implements Predicate<String> {
    @Override
    public boolean satisfied(String extension) {
        return extension.equalsIgnoreCase("pdf");
    }
}
