/*
 * Accepts a name only if it contains the fixed marker text and also ends with ".c"; both checks
 * are case-sensitive.
 */
package com.belnonex.evmelix.encryption.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

public class TopLevelEncryptionFolderPredicate implements Predicate<String> {

    @Override
    public boolean satisfied(String value) {
        if (!value.contains("D_HDTLRN_")) {
            return false;
        }

        if (!value.endsWith(".c")) {
            return false;
        }

        return true;
    }
}
