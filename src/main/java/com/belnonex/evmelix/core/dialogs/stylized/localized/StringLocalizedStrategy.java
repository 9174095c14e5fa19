/*
 * Localized-text strategy that returns a fixed string as given, without any resource lookup.
 */
package com.belnonex.evmelix.core.dialogs.stylized.localized;

public class StringLocalizedStrategy implements LocalizedTextStrategy {
    private final String text;

    public StringLocalizedStrategy(String text) {
        this.text = text;
    }

    @Override
    public String getLocalizedString() {
        return this.text;
    }
}
