/*
 * Predicate that matches strings ending with the literal suffix ".0.d". A null value throws
 * NullPointerException.
 */
package com.belnonex.evmelix.api.bll.encrypting.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

public class EncryptionDataPathPredicate implements Predicate<String> {

    @Override
    public boolean satisfied(String filterValue) {
        return filterValue.endsWith(".0.d");
    }
}
