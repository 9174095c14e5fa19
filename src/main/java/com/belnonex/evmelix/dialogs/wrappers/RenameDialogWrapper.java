/*
 * Builds and shows a rename dialog for one file or folder, checks the typed name and passes the
 * final name to a caller-supplied action. The constructor injects dependencies through the app
 * component, splits the display name into editable text and an extension, and only then builds the
 * dialog, because the dialog view reads those two fields. On confirm, the text is checked for
 * validity and then length, a RENAME event is tracked, and the name goes to actionConfirm. That
 * name has the original extension appended when extensions are hidden. Cancel tracks CANCEL and
 * closes the dialog.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringLocalizedStrategy;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.FileUtils;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.dialogs.stylized.input_filters.RenameInputFilter;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView;

import javax.inject.Inject;

public class RenameDialogWrapper {

    /**
     * Names longer than this many characters are rejected on confirm; a name of exactly 247
     * characters passes.
     */
    private static final int FILE_NAME_MAX_LENGTH = 247;

    private final ParamAction<String> actionConfirm;
    private final StylizedDialog<StylizedEditTextDialogView> dialog;
    private final TrackingPage trackingPage = new TrackingPage.RENAME_DIALOG();
    private final FileInfo file;

    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    @Inject
    EventTracker<TrackingPage, TrackingEvent> eventTracker;

    @ToastMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    ICustomFonts customFonts;

    @Inject
    PreferenceSettingsManager preferenceSettingsManager;

    /**
     * Both start empty and are filled by splitFileName before the dialog is built;
     * createDialogView reads them for the initial text, the input filter and the selection range.
     */
    private String fileNameWithExtension = "";
    private String extension = "";

    public RenameDialogWrapper(final Context context, final FileInfo file, final ParamAction<String> actionConfirm) {
        // Injection must come first: splitFileName uses fileInfoDecorator, and createRenameDialog
        // uses the exception handler and fonts.
        AppComponent.from(context).inject(this);
        splitFileName(file);
        this.actionConfirm = actionConfirm;
        this.file = file;
        dialog = createRenameDialog(context, file);
    }

    private StylizedEditTextDialogView createDialogView(Context context) {
        StylizedEditTextDialogView dialogView = new StylizedEditTextDialogView(context, new StringLocalizedStrategy(fileNameWithExtension), new StringResLocalizedStrategy(context, R.string.new_file_name));
        // The filter receives the extension string, which is empty for folders and for extensions
        // MimeTypeMap does not recognise.
        dialogView.setInputTextFilter(new RenameInputFilter(extension));
        // The selection ends before the extension: a 10-character text with extension ".pdf"
        // selects characters 0 to 6. With an empty extension the whole text is selected.
        dialogView.setTextSelection(0, fileNameWithExtension.length() - extension.length());
        return dialogView;
    }

    public void showDialog() {
        dialog.show();
    }

    private StylizedDialog<StylizedEditTextDialogView> createRenameDialog(final Context context, final FileInfo info) {
        return StylizedDialog
                .newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, info.isDirectory() ? R.string.rename_folder : R.string.rename_file))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.rename), dialog -> {
                    // The text is read through the dialog field's custom view; the lambda
                    // parameter is used only for dismissal.
                    String newFileName = this.dialog.getCustomView().getText();
                    // Checks run in order. An invalid name shows cant_rename. A valid name over
                    // FILE_NAME_MAX_LENGTH shows a folder- or file-specific message. dismiss is
                    // called here only on the success branch.
                    if (!FileUtils.isValidName(newFileName)) {
                        messageBuilderFactory.create()
                                .setText(context.getString(R.string.cant_rename))
                                .build(context).show();
                    } else if (nameIsTooLong(newFileName)) {
                        messageBuilderFactory.create()
                                .setText(context.getString(info.isDirectory() ?
                                        R.string.folder_name_is_too_long :
                                        R.string.file_name_is_too_long))
                                .build(context).show();
                    } else {
                        // On success the event is tracked first, then the action runs, then the
                        // dialog is dismissed.
                        eventTracker.trackAction(trackingPage, new TrackingEvent.RENAME());
                        // The length check above measured the typed text only; formatNewFileName
                        // may still append an extension to it.
                        actionConfirm.execute(formatNewFileName(newFileName));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.cancel_btn_title), dialog -> {
                    eventTracker.trackAction(trackingPage, new TrackingEvent.CANCEL());
                    dialog.dismiss();
                })
                .setButtonsTextColor(R.color.dialog_edit_text_line_color)
                .setTypeface(customFonts.getMainRegularFont())
                .setShowKeyboard(true)
                .setCustomView(() -> createDialogView(context))
                .build(context);
    }

    private boolean nameIsTooLong(String newFileName) {
        return newFileName.length() > FILE_NAME_MAX_LENGTH;
    }

    /**
     * Folders keep the full display name and no extension. Files take their text from
     * FileUtils.extractFileName and their extension from getFileExtension; both are based on the
     * decorator's display name.
     */
    private void splitFileName(final FileInfo file) {
        if (file.isDirectory()) {
            fileNameWithExtension = fileInfoDecorator.getDisplayName(file);
            extension = "";
        } else {
            fileNameWithExtension = FileUtils.extractFileName(fileInfoDecorator.getDisplayName(file));
            extension = getFileExtension(file);
        }
    }

    private String getFileExtension(FileInfo file) {
        String fileExtension = FileUtils.extractFileExtension(fileInfoDecorator.getDisplayName(file));
        // Only extensions MimeTypeMap knows are kept, returned with a leading dot: "pdf" gives
        // ".pdf". An unknown extension gives "".
        boolean isValidExtension = MimeTypeMap.getSingleton().hasExtension(fileExtension);
        return isValidExtension ? String.format(".%s", fileExtension) : "";
    }

    private String formatNewFileName(String newFileName) {
        // This applies only to files when the settings say extensions are hidden. The extension
        // comes from getDecodedName rather than the display name and is joined with a dot: "notes"
        // and "txt" give "notes.txt". Folders, shown extensions and files with no extension return
        // the typed name unchanged.
        if (!file.isDirectory() && !preferenceSettingsManager.showExtention()) {
            String fileExtension = FileUtils.extractFileExtension(file.getDecodedName());
            return fileExtension.isEmpty() ? newFileName : String.format("%s.%s", newFileName, fileExtension);
        }
        return newFileName;
    }
}
