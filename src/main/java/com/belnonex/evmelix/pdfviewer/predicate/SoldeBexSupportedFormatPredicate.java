/*
 * Tests whether a file's extension, lowercased in the app's default locale, is one of the viewer's
 * supported formats, so the check ignores letter case.
 */
package com.belnonex.evmelix.pdfviewer.predicate;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;

import java.util.Arrays;
import java.util.List;

public class SoldeBexSupportedFormatPredicate implements Predicate<FileInfo> {

    /**
     * Everything the viewer opens, including the web formats listed in
     * SoldeBexWebFileFormatPredicate.
     */
    private static final List<String> supportedFormats = Arrays.asList("pdf", "fdf", "xfdf","doc", "docx", "xls", "xlsx", "ppt", "pptx", "emf", "jp2", "jpc", "htm", "html", "mht", "svg", "txt");

    @Override
    public boolean satisfied(FileInfo fileInfo) {
        // Exact list match after lowercasing: an extension of "PDF" passes as "pdf", while "pdf "
        // or "tiff" fail.
        return supportedFormats.contains(FileUtils.getExtension(fileInfo).toLowerCase(LocaleUtils.getDefault()));
    }

}
