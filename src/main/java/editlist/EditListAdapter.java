package editlist;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.widget.recyclerview.c_2;
import com.soldebex.pdf.widget.recyclerview.d_2;

/**
 * Base adapter for lists whose items can be edited.
 */
public abstract class EditListAdapter extends c_2 {

    /**
     * True only while editable allowed it when setEditing was last called; bindEditItem reads it
     * to pick the row layout.
     */
    protected boolean editing;

    protected boolean editable = true;

    /**
     * Adapter position whose row shows the edit field while editing; -1 matches no row.
     */
    protected int focusedPosition = -1;

    /**
     * Holds the EditText that currently has focus, or null once it loses focus, so
     * clearFocusedView can end editing from outside.
     */
    protected View focusedView;

    public EditListAdapter() {
    }

    public EditListAdapter(d_2 listener) {
        super(listener);
    }

    /**
     * Sets whether this adapter is in editing mode.
     */
    public void setEditing(boolean editing) {
        // Turning editing on is ignored while the adapter is not editable, so editing is never
        // true for a read-only list.
        if (editable) {
            this.editing = editing;
        } else {
            this.editing = false;
        }
    }

    /**
     * Sets the position to focus on.
     *
     * @param position the position to focus on
     */
    public void setFocusedPosition(int position) {
        focusedPosition = position;
    }

    /**
     * Clears focus of the stored focusedView.
     */
    public void clearFocusedView() {
        if (focusedView != null) {
            focusedView.clearFocus();
        }
    }

    /**
     * Handles actions to be taken when context button is clicked. Subclasses must implement this.
     *
     * @param item       the holder that was clicked on
     * @param anchorView the clicked view
     */
    protected abstract void onContextClick(EditItemViewHolder item, View anchorView);

    /**
     * Handles actions to be taken when confirm button is clicked.
     *
     * @param holder the holder
     * @param view The view
     */
    protected void requestItemFocus(EditItemViewHolder holder, View view) {
        // Moving focus to the row itself takes it from the EditText, which fires its focus
        // listener with hasFocus false.
        holder.itemView.requestFocus();
    }

    /**
     * Handles actions to be taken when an action is sent by keyboard.
     *
     * @param holder   the holder
     * @param textView the activated EditText
     * @param actionId the identifier of the action
     * @param event    the KeyEvent causing the action
     * @return true if the action was handled
     */
    protected boolean onEditorAction2(final EditItemViewHolder holder, TextView textView, int actionId, KeyEvent event) {
        // A holder no longer bound to an adapter position gets no handling, so a stale row cannot
        // act on the wrong item.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }

        // The Done action and a hardware Enter key both finish editing; event is null for plain
        // IME actions.
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            textView.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * Called when the focus of an item's EditText changes.
     */
    protected abstract void onFocusChanged(final EditItemViewHolder holder, View view, boolean hasFocus);

    /**
     * Checks if the position is within the item range.
     *
     * @param position the index to evaluate
     * @return true if the list position is valid
     */
    protected boolean isValidPosition(int position) {
        // getItemCount() is taken as the item count, so the valid range is 0 to count minus one.
        return ((position >= 0) && (position < getItemCount()));
    }

    /**
     * Binds listeners and visibility for one row; listeners are set again on every bind so they
     * capture the current holder.
     */
    public void bindEditItem(final EditItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        e0_2.h(holder.contextButton);

        holder.contextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                onContextClick(holder, view);
            }
        });

        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                requestItemFocus(holder, view);
            }
        });

        holder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
                return onEditorAction2(holder, textView, actionId, event);
            }
        });

        holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    // Only the EditText that gained focus is stored, so at most one field is
                    // tracked at a time.
                    focusedView = view;
                } else {
                    focusedView = null;
                }
                onFocusChanged(holder, view, hasFocus);
            }
        });

        // While editing, only the row at focusedPosition switches views; other rows show their
        // text and context button.
        if (editing) {
            holder.itemView.setFocusableInTouchMode(true);

            if (position == focusedPosition) {
                holder.textView.setVisibility(View.GONE);
                holder.contextButton.setVisibility(View.GONE);
                holder.editText.setVisibility(View.VISIBLE);
                holder.confirmButton.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setVisibility(View.VISIBLE);
                holder.contextButton.setVisibility(View.VISIBLE);
                holder.editText.setVisibility(View.GONE);
                holder.confirmButton.setVisibility(View.GONE);
            }
        } else {
            // Focus is dropped before the EditText is hidden so the stored focusedView is cleared
            // by the listener.
            holder.editText.clearFocus();
            holder.itemView.setFocusableInTouchMode(false);
            holder.textView.setVisibility(View.VISIBLE);
            // Read-only lists hide the context button so no item menu can be opened.
            if (editable) {
                holder.contextButton.setVisibility(View.VISIBLE);
            } else {
                holder.contextButton.setVisibility(View.GONE);
            }
            holder.editText.setVisibility(View.GONE);
            holder.confirmButton.setVisibility(View.GONE);
        }
    }

    @Override
    public EditItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_edit_listview_item, parent, false);
        return new EditItemViewHolder(v);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
