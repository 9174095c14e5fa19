/*
 * Configures clipboard dependencies. One repository of files currently being processed is shared
 * as a singleton and feeds a singleton predicate. Three qualified bindings expose the copy, move
 * and delete message factories under the common ClipboardOperationMessageFactory type, and
 * ClipboardChooserModel is bound to the chooser's Model interface. FileInfoCollectionOperations
 * has no scope, so each injection gets a new instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.CopyClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.DeleteClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.MoveClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.CopyOperation;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.DeleteOperation;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.MoveOperation;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;
import com.belnonex.evmelix.dal.FileInfoCollectionOperationsImpl;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ClipboardChooserModel;
import com.belnonex.evmelix.views.entity_view.screen.chooser.RemotePickerChooser;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ClipboardModule {

    /**
     * Singleton, so every consumer reads and writes the same processing state.
     */
    @Provides
    @Singleton
    CurrentlyProcessingClipboardFilesRepository provideCurrentlyProcessingClipboardFilesRepository() {
        return new CurrentlyProcessingClipboardFilesRepository();
    }

    /**
     * Because both bindings are singletons, the predicate is built once around the same repository
     * instance that other consumers see.
     */
    @Provides
    @Singleton
    ClipboardProcessingPredicate provideClipboardProcessingPredicate(final CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository) {
        return new ClipboardProcessingPredicate(currentlyProcessingClipboardFilesRepository);
    }

    @Provides
    FileInfoCollectionOperations provideFileInfoCollectionOperations() {
        return new FileInfoCollectionOperationsImpl();
    }

    /**
     * The qualifier is required because three methods return ClipboardOperationMessageFactory, and
     * without distinct qualifiers the bindings would clash.
     */
    @CopyOperation
    @Provides
    ClipboardOperationMessageFactory provideCopyClipboardOperationMessageFactory(final CopyClipboardOperationMessageFactory copyClipboardOperationMessageFactory) {
        // Returns the injected concrete factory unchanged, exposing it under the interface type.
        return copyClipboardOperationMessageFactory;
    }

    @MoveOperation
    @Provides
    ClipboardOperationMessageFactory provideMoveClipboardOperationMessageFactory(final MoveClipboardOperationMessageFactory moveClipboardOperationMessageFactory) {
        return moveClipboardOperationMessageFactory;
    }

    @DeleteOperation
    @Provides
    ClipboardOperationMessageFactory provideDeleteClipboardOperationMessageFactory(final DeleteClipboardOperationMessageFactory deleteClipboardOperationMessageFactory) {
        return deleteClipboardOperationMessageFactory;
    }

    /**
     * Lets code that asks for RemotePickerChooser.Model receive the ClipboardChooserModel it was
     * given.
     */
    @Provides
    RemotePickerChooser.Model provideRemotePickerChooserModel(final ClipboardChooserModel clipboardChooserModel) {
        return clipboardChooserModel;
    }
}
