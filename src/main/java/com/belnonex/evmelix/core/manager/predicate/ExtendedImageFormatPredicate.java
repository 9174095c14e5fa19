/*
 * Accepts extensions from a fixed list of twenty-one image formats, such as svg, psd, tiff and
 * heic, by exact case-sensitive lookup; common types like "jpg" and "png" are not in the list.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

public class ExtendedImageFormatPredicate implements Predicate<String> {

    private static final List<String> imageViewTypes = Arrays.asList("ai", "arw", "cr2", "crw", "dng", "eps", "jng", "mng", "mrw", "nef", "nrw", "orf", "pef", "psb", "psd", "raf", "svg", "tif", "tiff", "heic", "heif");

    @Override
    public boolean satisfied(String extension) {
        return imageViewTypes.contains(extension);
    }

}
