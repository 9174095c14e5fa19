/*
 * Accepts only the exact, case-sensitive string "url", held in a one-element list from
 * ListUtils.listOf, so "URL" fails.
 */
package app.filter2;

import java.util.List;

import app.filter4.Predicate;

public class UrlFilter implements Predicate {

    private static final List URL_PREFIXES = ListUtils.listOf("url");

    @Override
    public boolean test(Object value) {
        return isUrl((String) value);
    }

    public boolean isUrl(String url) {
        return URL_PREFIXES.contains(url);
    }
}
