/*
 * Shows a titled two-entry delete list whose labels depend on how many FileInfo2 values are passed
 * and, for a single value, whether it is a folder. A click dismisses the dialog and then calls
 * through the delegate into the caller's ListDialogCallbacks. The runner arrives as a constructor
 * argument, so no injection is needed.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.listener2.StatusListener;
import app.log.Log2;
import app.model.FileInfo2;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;

import java.util.Arrays;
import java.util.List;

public class ListDialog
 {
  /**
   * Forwards each call unchanged to listener. Only the click handler reads it, after the
   * constructor has set listener.
   */
  private final ListDialogCallbacks delegate = new ListDialogCallbacks()
   {
    @Override
    public void onFirstItem()
     {
      listener.onFirstItem();
     }

    @Override
    public void onSecondItem()
     {
      listener.onSecondItem();
     }
   };

  private final ListDialogCallbacks listener;
  private final DialogBuilder dialog;

  public ListDialog(final Context context, SafeTaskRunner host, ListDialogCallbacks callback,
    List<FileInfo2> values)
   {
    this.listener = callback;
    boolean isSingleFile = values.size() == 1;
    int firstResourceId = isSingleFile ? R.string.delete_link : R.string.delete_links;
    // One folder gives delete_link and delete_directory, one file gives delete_link and
    // delete_file, and two or more give delete_links and delete_files. An empty list also takes
    // the plural strings, because values.get(0) is reached only when the size is exactly 1.
    int resourceId = isSingleFile ? (values.get(0).isFolder() ? R.string.delete_directory : R.string.delete_file) : R.string.delete_files;
    dialog = DialogBuilder
     .builder(host)
     .setTitle(new ResourceText(context, R.string.delete_share_dialog_title))
     .setItems(Arrays.asList(new ResourceText(context, firstResourceId),
      new ResourceText(context, resourceId)
     ))
     .setOnItemClickListener(
      new StatusListener()
       {
        @Override
        public void onStatusChanged(DialogBuilder source, int value)
         {
          // Dismissal comes before the switch, so every click, including unknown indexes, closes
          // the dialog.
          source.dismiss();
          // The first list entry triggers the second callback and vice versa.
          switch (value)
           {
            case 0:
               delegate.onSecondItem();
              break;
            case 1:
               delegate.onFirstItem();
              break;
            default:
               Log2.error(getClass().getSimpleName(), "Found unknown click");
              break;
           }
         }
       }
    )
     .build(context);
   }

  public void show()
   {
    dialog.show();
   }

  public interface ListDialogCallbacks
   {
    void onFirstItem();

    void onSecondItem();
   }
 }
