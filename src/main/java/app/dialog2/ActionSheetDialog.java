/*
 * Builds a delete confirmation for a list of files and reports the user's choice to an injected
 * SelectionCallback before running the matching Releasable. The constructor asks AppComponent to
 * inject dependencies first, then assembles the dialog through DialogBuilder. Each button handler
 * sends a confirm or cancel use case, dismisses the dialog, and releases its callback.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.di2.AppComponent;
import app.lifecycle2.Releasable;
import app.text2.ResourceText;
import app.ui.selection.FileListAdapter;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

import java.util.Collections;
import java.util.List;

public class ActionSheetDialog
 {
  /**
   * Filled by injection, not by the constructor; both button handlers read it, so it must be set
   * before any button is pressed.
   */
  SelectionCallback dispatcher;
  private final DialogBuilder dialog;

  public ActionSheetDialog(Context context, ScreenState request, List files,
    SafeTaskRunner host, Releasable success, Releasable failure)
   {
    AppComponent.from(context).injectActionSheetDialog(this);
    // With exactly one file, the adapter gets an empty list and the singular title is used; with
    // zero or several files, the plural title is shown and every passed file is listed.
    dialog = DialogBuilder
     .builder(host)
     .setTitle(new ResourceText(context, files.size() == 1 ? R.string.delete_confirm_single_title : R.string.delete_confirm_multiple_title))
     .setPositiveButton(new ResourceText(context, R.string.delete_action_title), notifier -> onFirstAction(request, success, notifier))
     .setNegativeButton(new ResourceText(context, R.string.cancel_btn_title), notifier -> onSecondAction(request, failure, notifier))
     .setButtonColor(R.color.dialog_edit_text_line_color)
     .setAdapter(files.size() == 1 ?
      new FileListAdapter(context, Collections.emptyList()) :
      new FileListAdapter(context, files)
     )
     .build(context);
   }

  private void onFirstAction(ScreenState request, Releasable success, DialogBuilder notifier)
   {
    dispatcher.update(request, new UseCase.FilesActionConfirmed());
    notifier.dismiss();
    // Released after dismissal, so the dialog is already closed when the success action runs.
    success.release();
   }

  private void onSecondAction(ScreenState request, Releasable failure, DialogBuilder notifier)
   {
    dispatcher.update(request, new UseCase.FilesActionCancelled());
    notifier.dismiss();
    failure.release();
   }

  public void show()
   {
    dialog.show();
   }
 }
