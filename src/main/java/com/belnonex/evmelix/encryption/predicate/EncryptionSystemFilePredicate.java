/*
 * Matches files whose path ends in ".n", ".-.0.k" or ".0.k". The path is checked as returned, not
 * lower-cased, so the test is case-sensitive.
 */
package com.belnonex.evmelix.encryption.predicate;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

public class EncryptionSystemFilePredicate implements Predicate<FileInfo> {

    @Override
    public boolean satisfied(FileInfo value) {
        String pathLowerCase = value.getPath();

        return pathLowerCase.endsWith(".n") || pathLowerCase.endsWith(".-.0.k") || pathLowerCase.endsWith(".0.k");
    }
}
