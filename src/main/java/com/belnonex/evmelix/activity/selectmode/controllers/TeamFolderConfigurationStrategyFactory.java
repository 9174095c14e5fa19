/*
 * Chooses the contextual action bar configuration for a selection inside a team folder, based on
 * how many items are selected and of what kind. Dependencies arrive through field injection in the
 * constructor, so create can be called as soon as an instance exists. A single item is split into
 * folder, image or other file, each given its encryption state and the helpers its layout needs.
 * Several items are passed on with a count of folders, and an empty list gets the common
 * configuration.
 */
package com.belnonex.evmelix.activity.selectmode.controllers;

import android.content.Context;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.predicate.TopLevelEncryptionFolderPredicate;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import java.util.List;

import javax.inject.Inject;

public class TeamFolderConfigurationStrategyFactory {
    /**
     * The injected fields are package-visible so the members injector in this package can assign
     * them directly.
     */
    @Inject IFileInfoDecorator fileInfoDecorator;
    @Inject EvmelixPathUtils evmelixPathUtils;
    @Inject ClipboardProcessingPredicate clipboardProcessingPredicate;
    @Inject EncryptionManager encryptionManager;
    @Inject IFavoritesController favoritesController;

    public TeamFolderConfigurationStrategyFactory(Context context) {
        // Injection runs here, so the five fields are filled before any call to create.
        ApplicationComponent.from(context).inject(this);
    }

    public ICABConfigurationStrategy create(List<FileInfo> selectedItems, int capacity, boolean shouldShowMoveOption) {
        // Sizes split into exactly one, more than one, and else; the last branch is reached only
        // by an empty list, since a size is never negative.
        if (selectedItems.size() == 1) {
            FileInfo fileInfo = selectedItems.get(0);

            // Only the folder and plain-file branches build the path predicates, freshly on each
            // call, and only the folder branch also receives the encryption manager.
            if (fileInfo.isDirectory()) {
                return CABConfigurationStrategy.createPublicFolderSelectModeSingleFolderConfigurationStrategy(
                        fileInfo,
                        capacity,
                        shouldShowMoveOption,
                        fileInfoDecorator.isFileContentEncrypted(fileInfo),
                        new EncryptedRemoteFilePathPredicate(fileInfoDecorator, evmelixPathUtils),
                        fileInfoDecorator,
                        clipboardProcessingPredicate,
                        new TopLevelEncryptionFolderPredicate(),
                        encryptionManager
                );
            } else {
                // Images get their own layout, built without the path predicates passed in the
                // other single-item branches.
                if (FileProcessingManager.isImageContent(fileInfo)) {
                    return CABConfigurationStrategy.createPublicFolderSelectModeSinglePictureConfigurationStrategy(
                            fileInfo,
                            capacity,
                            favoritesController,
                            fileInfoDecorator.isFileContentEncrypted(fileInfo),
                            shouldShowMoveOption,
                            fileInfoDecorator,
                            clipboardProcessingPredicate
                    );
                }

                return CABConfigurationStrategy.createPublicFolderSelectModeSingleFileConfigurationStrategy(
                        fileInfo,
                        capacity,
                        favoritesController,
                        fileInfoDecorator.isFileContentEncrypted(fileInfo),
                        shouldShowMoveOption,
                        new EncryptedRemoteFilePathPredicate(fileInfoDecorator, evmelixPathUtils),
                        fileInfoDecorator,
                        clipboardProcessingPredicate,
                        new TopLevelEncryptionFolderPredicate()
                );
            }
        } else if (selectedItems.size() > 1) {
            // The folder count feeds the multi-item layout: for example, two folders and one file
            // give 2 with three items selected.
            int numberOfSelectedFolders = 0;

            for (FileInfo fileInfo : selectedItems) {
                if (fileInfo.isDirectory()) {
                    numberOfSelectedFolders++;
                }
            }

            return CABConfigurationStrategy.createPublicFolderSelectModeMultipleItemsConfigurationStrategy(
                    selectedItems,
                    numberOfSelectedFolders,
                    capacity,
                    favoritesController,
                    fileInfoDecorator,
                    shouldShowMoveOption,
                    clipboardProcessingPredicate,
                    encryptionManager
            );
        } else {
            // An empty selection gets the common configuration with no item-specific input.
            return CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
        }
    }
}
