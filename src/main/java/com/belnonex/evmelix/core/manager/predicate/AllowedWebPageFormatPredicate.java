/*
 * Accepts only the extension "url", by exact case-sensitive list lookup; "URL" returns false, and
 * a null argument also returns false rather than throwing.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

public class AllowedWebPageFormatPredicate implements Predicate<String> {
    private static final List<String> webPageTypes = Arrays.asList("url");

    @Override
    public boolean satisfied(String extension) {
        return webPageTypes.contains(extension);
    }
}
