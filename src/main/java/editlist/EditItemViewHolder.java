/*
 * RecyclerView row holder that looks up a row's views once per inflated view: the text label, edit
 * field, context and confirm buttons, and page-number label.
 */
package editlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

/**
 * Base ViewHolder for items in an EditList.
 *
 * @see EditListAdapter
 */
public class EditItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final EditText editText;
    public final ImageButton contextButton;
    public final ImageButton confirmButton;
    public final TextView pageNumber;

    public EditItemViewHolder(View v) {
        super(v);
        // Each id must exist in the inflated layout, because findViewById returns null otherwise
        // and EditListAdapter.bindEditItem calls methods on every field except pageNumber.
        textView = (TextView)v.findViewById(R.id.text_view);
        editText = (EditText)v.findViewById(R.id.edit_text);
        contextButton = (ImageButton)v.findViewById(R.id.context_button);
        confirmButton = (ImageButton)v.findViewById(R.id.confirm_button);
        pageNumber = (TextView)v.findViewById(R.id.page_number);
    }
}
