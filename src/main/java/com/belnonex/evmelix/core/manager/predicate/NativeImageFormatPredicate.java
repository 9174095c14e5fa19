package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

/**
 * Image formats the platform decodes itself; matching is exact and case sensitive.
 */
public class NativeImageFormatPredicate implements Predicate<String> {

    private static final List<String> imageViewTypes = Arrays.asList("bmp", "gif", "jpeg", "jpg", "png", "webp");

    @Override
    public boolean satisfied(String extension) {
        return imageViewTypes.contains(extension);
    }

}
