package com.belnonex.evmelix.pdfviewer.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;

import java.util.Arrays;
import java.util.List;

public class SoldeBexBuildInSupportedFormatPredicate implements Predicate<String> {

    /**
     * Formats opened without extra modules; a subset of SoldeBexSupportedFormatPredicate's list
     * with the image and web formats left out.
     */
    private static final List<String> buildInSupportedFormats = Arrays.asList("pdf", "fdf", "xfdf","doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    @Override
    public boolean satisfied(String filename) {
        // Lower-cased first because the list holds lower-case entries only, so "Report.PDF"
        // matches "pdf".
        String extension = FileUtils.extractFileExtension(filename).toLowerCase(LocaleUtils.getDefault());
        return buildInSupportedFormats.contains(extension);
    }
}
