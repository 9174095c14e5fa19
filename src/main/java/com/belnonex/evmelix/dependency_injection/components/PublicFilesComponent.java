/*
 * Injects the default, encrypted and paged public files views; each variant needs its own method
 * because injection follows the declared parameter type.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.views.entity_view.screen.public_files.DefaultPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.EncryptedPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PagedPublicFilesView;

public interface PublicFilesComponent {

    void inject(DefaultPublicFilesView defaultPublicFilesView);

    void inject(EncryptedPublicFilesView encryptedPublicFilesView);

    void inject(PagedPublicFilesView pagedPublicFilesView);
}
