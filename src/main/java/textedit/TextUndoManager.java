/*
 * Keeps an undo and redo history for a TextView's text. The constructor attaches a ChangeWatcher,
 * which records each edit as the text replaced and the text inserted at one offset; UndoHistory
 * holds these in a list with a cursor. undo() and redo() move the cursor and replay the
 * replacement in reverse or forward, with tracking off so the replay is not recorded.
 */
package textedit;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.LinkedList;

public class TextUndoManager {
	private TextView textView;
    private UndoHistory history;
    private ChangeWatcher watcher;

    /**
     * Without this guard, the replace inside undo() would record a new change and drop every redo
     * entry.
     */
    private boolean suppressTracking = false;

    public TextUndoManager(TextView textView) {
        this.textView = textView;
        history = new UndoHistory();
        watcher = new ChangeWatcher();
        this.textView.addTextChangedListener(watcher);
    }

    private final class TextChange {
    	private final int start; // serves also as endSelection
    	private final CharSequence oldText;
    	private final CharSequence newText;

    	public TextChange(int start, CharSequence oldText, CharSequence newText) {
    		this.start = start;
    		this.oldText = oldText;
    		this.newText = newText;
    	}
    }

    private final class UndoHistory {
    	private int position = 0; // Points to the position in changes where the next TextChange fits in.
    	/**
    	 * A negative value turns trimming off in record.
    	 */
    	private int maxSize = -1;
    	private final LinkedList changes = new LinkedList();

    	/**
    	 * A new edit after undos drops the redo tail: with [A, B, C] and position 1, recording D
    	 * leaves [A, D] at position 2.
    	 */
    	private void record(TextChange change) {
    		// Delete any changes after the current position
    		while(changes.size() > position) {
    			changes.removeLast();
    		}
    		changes.add(change);
    		position++;
    		if (maxSize >= 0) {
    			trimToSize();
    		}
    	}

    	private TextChange advance() {
    		if (position >= changes.size())
    			return null;
    		TextChange change = (TextChange) changes.get(position);
    		position++;
    		return change;
    	}

    	private TextChange retreat() {
    		if (position == 0)
    			return null;
    		position--;
    		return (TextChange) changes.get(position);
    	}

    	/**
    	 * Drops the oldest entries and moves the cursor down with them, clamping at 0: maxSize 2
    	 * turns [A, B, C] at position 3 into [B, C] at position 2.
    	 */
    	private void trimToSize() {
    		while(changes.size() > maxSize) {
    			changes.removeFirst();
    			position--;
    		}
    		if (position < 0) {
    			position = 0;
    		}
    	}
    }

    private final class ChangeWatcher implements TextWatcher {
    	private CharSequence before;
    	private CharSequence after;

    	public ChangeWatcher() {}

    	@Override
    	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    		if (suppressTracking)
    			return;
    		before = s.subSequence(start, start+count);
    	}

    	@Override
    	public void onTextChanged(CharSequence s, int start, int before, int count) {
    		if (suppressTracking)
    			return;
    		after = s.subSequence(start, start+count);
    		// this.before and this.after name the fields, since the before parameter shadows one
    		// of them; the replaced text came from beforeTextChanged.
    		history.record(new TextChange(start, this.before, this.after));
    	}

		@Override
		public void afterTextChanged(Editable s) {
		}
    }

    public void redo() {
    	TextChange change = history.advance();
    	if (change == null)
    		return;
    	Editable editableText = textView.getEditableText();
    	int start = change.start;
    	// Redo replaces the span the old text fills with the new text: start 5, old "ab", new
    	// "xyz" replaces 5 to 7, then puts the cursor at 8.
    	int end = start + (change.oldText != null ? change.oldText.length() : 0);
    	suppressTracking = true;
    	editableText.replace(start, end, change.newText);
    	suppressTracking = false;
    	// In all probability, possible spans need to be removed.
    	UnderlineSpan[] underlineSpans =
    	  editableText.getSpans(0, editableText.length(), UnderlineSpan.class);
    	// Every UnderlineSpan in the whole text is removed, not just those in the changed range.
    	for (UnderlineSpan underlineSpan : underlineSpans) {
    	  editableText.removeSpan(underlineSpan);
    	}
    	Selection.setSelection(editableText, change.newText != null ? start + change.newText.length() :  start);
    }

    public void undo() {
    	TextChange change = history.retreat();
    	if (change == null)
    		return;
    	Editable editableText = textView.getEditableText();
    	int start = change.start;
    	// Undo replaces the span the new text fills with the old text, the inverse of redo.
    	int end = start + (change.newText != null ? change.newText.length() : 0);
    	suppressTracking = true;
    	editableText.replace(start, end, change.oldText);
    	suppressTracking = false;
    	// In all probability, possible spans need to be removed.
    	UnderlineSpan[] underlineSpans =
    	  editableText.getSpans(0, editableText.length(), UnderlineSpan.class);
    	for (UnderlineSpan underlineSpan : underlineSpans) {
    	  editableText.removeSpan(underlineSpan);
    	}
    	Selection.setSelection(editableText, change.oldText != null ? start + change.oldText.length() : start);
    }

}
