/*
 * Tells whether a file name's extension is one of four web formats, comparing the extracted
 * extension in lower case.
 */
package com.belnonex.evmelix.pdfviewer.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;

import java.util.Arrays;
import java.util.List;

public class SoldeBexWebFileFormatPredicate implements Predicate<String> {

    private static final List<String> webFileExtensions = Arrays.asList("htm", "html", "mht", "svg");

    @Override
    public boolean satisfied(String filename) {
        String extension = FileUtils.extractFileExtension(filename).toLowerCase(LocaleUtils.getDefault());
        // An extension of "HTML" becomes "html" and matches; "txt" does not.
        return webFileExtensions.contains(extension);
    }
}
