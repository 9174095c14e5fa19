/*
 * Assisted factory that builds a ShareFilesViewFactory from a Context given at creation time.
 */
package com.belnonex.evmelix.dependency_injection.factories;

import android.content.Context;

import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesViewFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SharedFilesViewAssistedFactory {
    ShareFilesViewFactory create(Context context);
}
