package richeditor;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;

public abstract class EditTextUtils {
  /**
   * Returns the layout line holding the selection start. Returns -1 when the view has no layout
   * yet or there is no selection.
   */
  static public int getCurrentLine(final EditText editText) {
    final int start = Selection.getSelectionStart(editText.getText());
    Layout layout = editText.getLayout();

    if (layout == null)
      return -1;

    int line = -1;
    if (start != -1)
      line = layout.getLineForOffset(start);

    return line;
  }

  static public void logDebug(String message) {
    Log.d("CAKE", message);
  }

  static public int dpToPx(Context context, int dp) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Adding 0.5 before truncating rounds to the nearest pixel for non-negative dp: 10dp at
    // density 2.625 gives 26.25 + 0.5, which becomes 26.
    return (int) ((dp * displayMetrics.density) + 0.5);
  }

  /***
   * Retrieves the end position of the line.
   * @param editText textview to parse
   * @param line line number
   * @return end position
   */
  static public int getLineEnd(final EditText editText, final int line) {
    Layout layout = editText.getLayout();
    // A line of -1 is passed through as -1. Any other value needs a non-null layout.
    return (-1 != line) ? layout.getLineEnd(line) : -1;
  }

  /***
   * Walks back from the given line over wrapped lines until a line break precedes it.
   * @param editText textview to parse
   * @param line line number
   * @return offset where the walk stopped
   */
  static public int getLineStartBefore(final EditText editText, int line) {
    Layout layout = editText.getLayout();
    int lineStart = 0;
    // Line 0, or a line starting at offset 0, returns 0 without reading the text.
    if (line > 0) {
      lineStart = layout.getLineStart(line);
      if (lineStart > 0) {
        String text = editText.getText().toString();
        char ch = text.charAt(lineStart - 1);
        while (ch != '\n') {
          if (line > 0) {
            --line;
            lineStart = layout.getLineStart(line);
            if (lineStart > 1) {
              --lineStart;
              ch = text.charAt(lineStart);
            } else {
              break;
            }
          }
        }
      }
    }
    return lineStart;
  }
}
