/*
 * Picks and inflates an empty-state placeholder for one folder path. The constructor injects the
 * path provider and encryption predicate, then stores the path in its remote team-folder form.
 * getLayoutId uses that form to choose one of three layouts. create then puts in the
 * encrypted-folder image when the path is encrypted and is not the cache root.
 */
package com.belnonex.evmelix.views.entity_view.placeholder_view_factory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.file.transformation.team_folder.LocalToRemoteTeamFolderFilePathTransformation;
import com.belnonex.evmelix.core.views.filemanager.placeholder_view_factory.InflateViewFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class EvmeLixPublicFilesViewPlaceholderFactory implements ViewFactory {
    private final String path;
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;

    public EvmeLixPublicFilesViewPlaceholderFactory(Context context, String path) {
        // Must run before the next line, because the path conversion reads pathProvider.
        AppComponent.from(context).inject(this);
        this.path = new LocalToRemoteTeamFolderFilePathTransformation(pathProvider).transform(path);
    }

    @Override
    public View create(Context context, Integer integer) {
        View view = new InflateViewFactory(getLayoutId()).create(context, integer);
        // The cache root never gets the encrypted image, even if the predicate accepts it.
        if (!path.equals(pathProvider.getCacheRootFolderName())) {
            ImageView encryptImageIcon = (ImageView) view.findViewById(R.id.ivPlaceholderImage);
            // A layout without ivPlaceholderImage is returned unchanged.
            if (encryptImageIcon != null && encryptedRemoteFilePathPredicate.satisfied(path)) {
                encryptImageIcon.setImageResource(R.drawable.empty_encrypted_folder);
            }
        }
        return view;
    }

    /**
     * The team-folder check comes first: an encrypted path equal to the team-folder path still
     * gets the onboarding layout, and an unencrypted path gets the read-only hint.
     */
    private int getLayoutId() {
        if (path.equals(pathProvider.getTeamfolderPath())) {
            return R.layout.view_empty_onboarding_hint;
        } else if (encryptedRemoteFilePathPredicate.satisfied(path)) {
            return R.layout.view_empty_folder_hint;
        } else {
            return R.layout.view_empty_public_folder_readonly_hint;
        }
    }
}
