/*
 * Adapts the core predicate interface to file names and hands the whole validity check to
 * FileUtils.isValidName.
 */
package com.belnonex.evmelix.gallero;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.utils.FileUtils;

public class ValidFileNamePredicate implements Predicate<String> {

    @Override
    public boolean satisfied(String fileName) {
        return FileUtils.isValidName(fileName);
    }
}
