package com.belnonex.evmelix.core.dialogs.stylized.localized;

/**
 * Define strategy of fetching localized string by different implementations.
 */
public interface LocalizedTextStrategy {
    /**
     * Resolves the text at call time rather than at construction.
     */
    public String getLocalizedString();
}
