/*
 * Accepts five extensions (htm, html, css, c, h) by exact, case-sensitive lookup; "HTML" or "cpp"
 * would return false.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

public class AllowedWebViewFormatPredicate implements Predicate<String> {
    private static final List<String> webViewTypes = Arrays.asList("htm", "html", "css", "c", "h");

    @Override
    public boolean satisfied(String extension) {
        return webViewTypes.contains(extension);
    }
}
