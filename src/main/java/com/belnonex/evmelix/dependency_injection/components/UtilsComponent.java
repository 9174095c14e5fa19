/*
 * Mixes getters for the path provider, path utilities and try-catch exception handler with one
 * inject target, the EXIF info provider from the picture gallery package.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.views.picturegallery.FilesExifInfoProvider;

public interface UtilsComponent {
    EvmelixPathProvider evmelixPathProvider();

    EvmelixPathUtils evmelixPathUtils();

    void inject(FilesExifInfoProvider object);

    TryCatchExceptionHandler tryCatchExceptionHandler();
}
