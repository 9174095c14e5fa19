/*
 * Inflates an empty-state placeholder for a folder that is named by an arbitrary token object,
 * with an encrypted flag fixed at construction. The onboarding layout is used only when the token
 * is a String whose remote form, from the injected transformation, equals the current user's
 * folder path. Every other token gets the plain empty-folder layout. create then swaps in the
 * encrypted-folder drawable when the flag is set and the layout has the image view.
 */
package com.belnonex.evmelix.views.entity_view.placeholder_view_factory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.views.filemanager.placeholder_view_factory.InflateViewFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class EvmeLixRemoteFilesViewPlaceholderFactory implements ViewFactory {
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    @LocalToRemoteFilePath
    Transformation<String, String> localToRemoteFilePathTransformation;
    private final Object token;
    private final boolean isEncrypted;

    public EvmeLixRemoteFilesViewPlaceholderFactory(Context context, Object token, boolean isEncrypted) {
        // Both injected fields are read while choosing the layout, so injection has to come before
        // any create call.
        AppComponent.from(context).inject(this);
        this.token = token;
        this.isEncrypted = isEncrypted;
    }

    @Override
    public View create(Context context, Integer integer) {
        View view = new InflateViewFactory(getPlaceholderLayoutResId()).create(context, integer);
        ImageView encryptImageIcon = (ImageView) view.findViewById(R.id.ivPlaceholderImage);
        // The image swap depends only on the flag, not on which layout was chosen.
        if (encryptImageIcon != null && isEncrypted) {
            encryptImageIcon.setImageResource(R.drawable.empty_encrypted_folder);
        }
        return view;
    }

    private int getPlaceholderLayoutResId() {
        // A token that is not a String, including null, fails instanceof, so it always falls back
        // to the empty-folder layout.
        if (token instanceof String && isRootFolder((String) token)) {
            return R.layout.view_empty_onboarding_hint;
        } else {
            return R.layout.view_empty_folder_hint;
        }
    }

    /**
     * The path is converted again on each call and never cached, so a change in the current user
     * folder path shows up on the next create call.
     */
    private boolean isRootFolder(String path) {
        return convertLocalPathToRemote(path).equals(pathProvider.getCurrentUserFolderPath());
    }

    private String convertLocalPathToRemote(String path) {
        return localToRemoteFilePathTransformation.transform(path);
    }
}
