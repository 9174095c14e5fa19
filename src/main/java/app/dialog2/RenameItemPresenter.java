/*
 * Shows a rename dialog for one file or folder and reports the new name through a callback. The
 * constructor has the app component inject its dependencies, derives the editable name and a
 * recognised extension from the formatted item name, and builds the dialog once; show() displays
 * it. The editor preselects the name without its extension and installs a SuffixInputFilter for
 * that extension. Confirming validates the typed name, then passes it, with any hidden extension
 * appended, to the callback.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.webkit.MimeTypeMap;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.builder.RequestBuilderProvider;
import app.common.FilePathHelper;
import app.di2.AppComponent;
import app.filter5.SuffixInputFilter;
import app.fonts.FontProvider;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;
import app.text2.PlainText;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import app.util3.PathUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import files.FileItemFormatter;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * A controller for the rename dialog flow.
 */
public class RenameItemPresenter {

    private static final int FILE_NAME_MAX_LENGTH = 247;

    // region Dependencies
    private final FileInfo2 item;
    private final DialogBuilder dialog;
    /**
     * Set by initNames before the dialog is built; both start empty, so a missing extension is the
     * empty string.
     */
    private String displayName = "";
    private String extension = "";
    private final ScreenState analyticsSource;
    private final ValueConsumer renameCallback;

    FontProvider mainSchedulers;
    RequestBuilderProvider notifier;
    SafeTaskRunner dialogFactory;
    FileItemFormatter nameFormatter;
    SelectionCallback eventBus;
    PreferenceSettingsManager preferences;
    // endregion

    public RenameItemPresenter(Context context, ScreenState source, FileInfo2 item,
                               ValueConsumer onSucccess) {
        // Must precede initNames and buildDialog, which read nameFormatter, dialogFactory and
        // mainSchedulers.
        AppComponent.from(context).injectRenameItemPresenter(this);
        initNames(item);
        this.analyticsSource = source;
        this.renameCallback = onSucccess;
        this.item = item;
        this.dialog = buildDialog(context, item);
    }

    // region Setup
    private DialogBuilder buildDialog(Context context, FileInfo2 item) {
        // The title uses folder or file wording from the item; the confirm handler receives the
        // presenter's context and item.
        return DialogBuilder.builder(dialogFactory)
                .title(new ResourceText(context, item.isDirectory()
                ? R.string.rename_folder
                : R.string.rename_file))
                .confirmButton(new ResourceText(context, R.string.rename), (builder) -> onConfirm(context, item, builder))
                .negativeButton(new ResourceText(context, R.string.cancel_btn_title), this::onCancel)
                .buttonColor(R.color.favorites_consent_button)
                .typeface(mainSchedulers.getBoldItalic())
                .cancelable(true)
                .content(() -> buildEditor(context))
                .build(context);
    }

    private CheckableInputField buildEditor(Context context) {
        return buildTextEditor(context);
    }

    private CheckableInputField buildTextEditor(Context context) {
        CheckableInputField nameEditor = new CheckableInputField(context, new PlainText(displayName),
                new ResourceText(context, R.string.new_file_name));
        nameEditor.setInputTextFilter(new SuffixInputFilter(extension));
        // Selects the name without its extension: "report.pdf" with ".pdf" selects characters 0 to
        // 6, "report"; with no recognised extension the whole name is selected.
        nameEditor.selectRange(0, displayName.length() - extension.length());
        return nameEditor;
    }

    private void initNames(FileInfo2 item) {
        if (item.isDirectory()) {
            displayName = nameFormatter.formatName(item);
            extension = "";
        } else {
            // For files, the editor text is the formatted name with its extension (none when extensions are hidden).
            displayName = nameFormatter.formatName(item);
            extension = extensionOf(item);
        }
    }
    // endregion

    // region Dialog events
    private void onCancel(DialogBuilder dialog) {
        eventBus.update(analyticsSource, new UseCase.RenameCancelled());
        dialog.dismiss();
    }

    private void onConfirm(Context context, FileInfo2 item, DialogBuilder dialog) {
        // Reads the text from the presenter's own dialog field; the parameter of the same name,
        // which shadows it, is the one dismissed.
        final String name = ((CheckableInputField) this.dialog.getContentView()).getText();
        // A failed check shows a message and does not dismiss; the length limit applies to the
        // text as typed, before withExtension adds anything.
        if (!PathUtils.isValidName(name)) {
            notifier.builder()
                    .setMessage(context.getString(R.string.cant_rename))
                    .setContext(context)
                    .show();
        } else if (isNameTooLong(name)) {
            notifier.builder()
                    .setMessage(context.getString(item.isDirectory() ? R.string.folder_name_is_too_long : R.string.file_name_is_too_long))
                    .setContext(context)
                    .show();
        } else {
            eventBus.update(analyticsSource, new UseCase.RenameConfirmed());
            // The callback gets the final name, which may carry an appended extension.
            renameCallback.accept(withExtension(name));
            dialog.dismiss();
        }
    }

    private boolean isNameTooLong(String name) {
        return name.length() > FILE_NAME_MAX_LENGTH;
    }
    // endregion

    // region Helper methods
    public void show() {
        this.dialog.show();
    }

    private String withExtension(final String name) {
        // Directories, or names typed with their extension shown (the editor keeps it), stay as typed; otherwise the
        // part of the shown name the editor left out is appended, e.g. "report" becomes "report.pdf" ("" if none).
        return item.isDirectory() || this.preferences.showExtention()
                ? name
                : name + item.getDisplayName().substring(displayName.length());
    }

    private String extensionOf(FileInfo2 item) {
        final String rawExtension = FilePathHelper.getExtension(nameFormatter.formatName(item));
        // Only extensions the platform MIME map knows are kept, with a leading dot: "pdf" becomes
        // ".pdf", while an unknown one becomes the empty string.
        return MimeTypeMap.getSingleton().hasExtension(rawExtension)
                ? String.format(".%s", rawExtension)
                : "";
    }
    // endregion
}
