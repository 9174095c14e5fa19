/*
 * Clipboard slice of the graph. Every method here is members injection, for the remote chooser
 * activity, a title factory, and each listed command: the single copy, delete, move and rename
 * commands, their multiple and batch variants, a camera-upload move and a cached rename. A
 * command's @Inject fields stay null until it has been passed to its method, so that call has to
 * happen before the command runs.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.clipboard.SingleFileSelectedTitleFactory;
import com.belnonex.evmelix.bll.clipboard.command.CachedRenameCommand;
import com.belnonex.evmelix.bll.clipboard.command.CameraUploadMultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.CopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleCopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;

public interface ClipboardComponent {

    void inject(RemoteChooserActivity remoteChooserActivity);

    void inject(SingleFileSelectedTitleFactory singleFileSelectedTitleFactory);

    void inject(CopyCommand copyCommand);

    void inject(DeleteCommand deleteCommand);

    void inject(MoveCommand moveCommand);

    void inject(RenameCommand renameCommand);

    void inject(FileOperationCommand fileOperationCommand);

    void inject(CameraUploadMultipleMoveCommand cameraUploadMultipleMoveCommand);

    void inject(MultipleCopyCommand multipleCopyCommand);

    void inject(MultipleDeleteCommand multipleDeleteCommand);

    void inject(MultipleBatchDeleteCommand multipleBatchDeleteCommand);

    void inject(MultipleMoveCommand multipleMoveCommand);

    void inject(CachedRenameCommand cachedRenameCommand);
}
