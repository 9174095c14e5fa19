/*
 * Bottom sheet dialog listing three annotation actions, appearance, note and delete, in a
 * SimpleRecyclerView backed by AnnotEditAdapter. The constructor builds the list and attaches
 * touchHelper to the recycler view. setListener passes a listener on to touchHelper.
 */
package app.reflow;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView;
import com.soldebex.pdf.widget.recyclerview.a_2;

import java.util.ArrayList;
import java.util.List;

public class ReflowAnnotEditDialog extends BottomSheetDialog {

    private final a_2 touchHelper;

    public ReflowAnnotEditDialog(Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_reflow_annot_edit, null));

        SimpleRecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The insertion order fixes the row positions: appearance is 0, note is 1 and delete is 2.
        // Reordering these lines changes which row stands for which action.
        List<AnnotEditItem> items = new ArrayList<>(3);
        items.add(new AnnotEditItem(R.drawable.ic_color_lens_black_24dp, R.string.tools_qm_appearance));
        items.add(new AnnotEditItem(R.drawable.ic_annotation_sticky_note_black_24dp, R.string.tools_qm_note));
        items.add(new AnnotEditItem(R.drawable.ic_delete_black_24dp, R.string.delete));
        recyclerView.setAdapter(new AnnotEditAdapter(items));

        touchHelper = new a_2();
        touchHelper.f(recyclerView);
    }

    public void setListener(a_2.d_2 listener) {
        a_2 helper = this.touchHelper;
        if (helper != null) {
            helper.g(listener);
        }
    }
}
