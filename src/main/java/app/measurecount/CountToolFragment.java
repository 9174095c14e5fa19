/*
 * Shows a dialog that lists count-annotation groups in one of three modes held in the mode string.
 * In preset and edit mode the rows come from an activity-scoped MeasureCountToolViewModel. In
 * preset mode, tapping a row hands its style to the StyleListener and dismisses the dialog. Edit
 * mode exposes per-row edit and delete actions, whose changes go back to the view model through
 * CountStyleDialog or a confirmation dialog. In count mode the rows are built once instead, by
 * scanning the document in the PDFViewCtrl, grouping flagged annotations by label and summing a
 * total. The setters must run before the view is created, because onViewCreated reads the mode
 * once to pick the data source and the adapter reads the shared mode and theme fields on every
 * bind.
 */
package app.measurecount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.dialog.measurecount.MeasureCountTool;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.AnnotationPropertyPreviewView;
import com.soldebex.pdf.utils.e0_2;

import styling.StyleListener;
import app.tools.ToolViewModel;

import java.util.ArrayList;
import java.util.List;

public class CountToolFragment extends DialogFragment {

    public static final String TAG = "F6.b";

    private Toolbar toolbar;
    private ConstraintLayout mainLayout;
    private CardView totalLayout;
    private MeasureCountToolViewModel viewModel;
    private MeasureCountAdapter adapter;
    private AnnotStyle annotStyle;
    private String groupLabel; // label of the currently selected group
    /**
     * Accepted values are "PresetMode", "EditMode" and "CountMode". The toolbar listeners only
     * switch between preset and edit, so count mode has to be set with setMode before the view is
     * created.
     */
    private String mode = "PresetMode";
    private Button newGroupButton;
    private StyleListener listener;
    private String author = "";
    private ToolViewModel toolHost;
    private Theme theme;
    /**
     * Raised by collectMeasureTools once per matching annotation and shown in the total view in
     * count mode.
     */
    private int totalCount = 0;
    private PDFViewCtrl pdfViewCtrl;

    /**
     * Anchors the bottom of the list to the total card in count mode and to the new-group button
     * otherwise, so the list ends above whichever of the two is visible. Cloning copies the
     * current constraints so that only this one connection changes; 4 and 3 are
     * ConstraintSet.BOTTOM and ConstraintSet.TOP, with zero margin.
     */
    private void updateRecyclerLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mainLayout);
        if (mode.equals("CountMode")) {
            constraintSet.connect(R.id.count_tool_recycler,
                    4, R.id.total_layout, 3, 0);
        } else {
            constraintSet.connect(R.id.count_tool_recycler,
                    4, R.id.count_tool_new_group_btn, 3, 0);
        }
        constraintSet.applyTo(mainLayout);
    }

    /**
     * Walks pages from index 1 through doc.t() and, on each page where s() holds, the annotations
     * from index page.l() down to 0. It keeps those where y() holds and whose "trn-is-count" value
     * is "true", grouping them by their "count-label" value in first-seen order. For example,
     * three matches labelled A, B, A give [A with annotCount 2, B with 1] and add 3 to totalCount.
     * Returns an empty list when no PDFViewCtrl or document is set.
     */
    private List<MeasureCountTool> collectMeasureTools() throws PDFNetException {
        List<MeasureCountTool> items = new ArrayList<>();
        if (pdfViewCtrl != null) {
            boolean shouldUnlockRead = false;
            try {
                // hold the document read lock while scanning the annotations
                pdfViewCtrl.X1();
                // Set only after X1 returns, so the finally block calls c2 only when X1 itself did
                // not throw.
                shouldUnlockRead = true;
                PDFDoc doc = pdfViewCtrl.getDoc();
                if (doc != null) {
                    for (int i = 1; i <= doc.t(); i++) {
                        Page page = doc.r(i);
                        if (page.s()) {
                            for (int j = page.l(); j >= 0; --j) {
                                Annot annot = page.d(j);
                                if (annot.y() && annot.m("trn-is-count").equals("true")) {
                                    String label = annot.m("count-label");
                                    boolean found = false;
                                    // Linear search by label, so each distinct label ends up in
                                    // exactly one item.
                                    for (int k = 0; k < items.size(); k++) {
                                        if (items.get(k).label.equals(label)) {
                                            found = true;
                                            ++items.get(k).annotCount;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        MeasureCountTool item = new MeasureCountTool();
                                        item.annotCount = 1;
                                        item.label = label;
                                        // The group's style comes from the first annotation met
                                        // with that label. Later annotations with the same label
                                        // only raise the count, even if they are styled
                                        // differently.
                                        item.annotStyleJson = com.soldebex.pdf.utils.f_2.F(annot).k1();
                                        items.add(item);
                                    }
                                    // Counts every match, so the amount added here equals the sum
                                    // of annotCount over the returned items.
                                    ++totalCount;
                                }
                            }
                        }
                    }
                }
            } catch (PDFNetException e) {
                e.printStackTrace();
            } finally {
                if (shouldUnlockRead) {
                    pdfViewCtrl.c2();
                }
            }
        }
        return items;
    }

    /**
     * Count mode shows the total card and a summary title. Other modes pass the edit menu resource
     * to x and reveal its edit action, which the menu listener later toggles.
     */
    private void updateToolbar() {
        if (mode.equals("CountMode")) {
            totalLayout.setVisibility(View.VISIBLE);
            toolbar.setTitle(R.string.count_measurement_summary);
        } else {
            toolbar.x(R.menu.controls_fragment_edit_toolbar);
            totalLayout.setVisibility(View.GONE);
            toolbar.findViewById(R.id.controls_action_edit).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The new-group button appears only in preset mode; edit and count mode hide it.
     */
    private void updateNewGroupButton() {
        if (mode.equals("PresetMode")) {
            newGroupButton.setVisibility(View.VISIBLE);
        } else {
            newGroupButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens CountStyleDialog for the given style. Once the dialog reports an update, it forwards
     * the new label, the previous group label and the style to the view model. Nothing opens when
     * the tool host has no ToolManager.
     */
    private void showStyleEditor(AnnotStyle annotStyle) {
        ToolManager toolManager = toolHost.getToolManager();
        FragmentManager fm = getChildFragmentManager();
        if (toolManager == null) {
            return;
        }

        // These calls change the passed style in place, so the caller's object keeps the values
        // after the dialog closes. For the new-group button, that object is the fragment's own
        // annotStyle.
        annotStyle.y0(1034);
        annotStyle.I0("CheckMark");

        CountStyleDialog.Builder builder = new CountStyleDialog.Builder();
        builder.setAnnotStyle(annotStyle);
        CountStyleDialog annotStyleDialog = builder.build();
        annotStyleDialog.setAnnotStyleProperties(toolManager.getAnnotStyleProperties());
        annotStyleDialog.setStyleListener(listener);
        annotStyleDialog.setAuthor(author);
        annotStyleDialog.setOnGroupUpdatedListener(new CountStyleDialog.OnGroupUpdatedListener() {
            @Override
            public void onGroupUpdated(String label, String currentGroup, AnnotStyle annotStyle) {

                viewModel.updateTool(label, currentGroup, annotStyle);
                // If the edited group is the one currently selected, the stored label follows the
                // rename and the listener receives the new label and style again.
                if (currentGroup.equals(groupLabel) && listener != null) {
                    groupLabel = label;
                    listener.onStyleSelected(label, annotStyle, author, 0);
                }
            }
        });
        annotStyleDialog.show(fm, CountStyleDialog.TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_count_tool, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolved before any row is bound, since bindItem reads these colours for every row.
        theme = Theme.fromContext(view.getContext());
        mainLayout = view.findViewById(R.id.main_layout);
        toolbar = view.findViewById(R.id.count_tool_toolbar);
        TextView totalCountTextView = view.findViewById(R.id.total_count);
        totalLayout = view.findViewById(R.id.total_layout);
        updateToolbar();

        // In edit mode the back arrow returns to preset mode and restores the preset title, the
        // edit-menu title and the new-group button instead of closing. In any other mode it
        // dismisses the dialog.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("EditMode")) { // back to non-edit mode
                    setMode("PresetMode");
                    if (toolbar != null) {
                        toolbar.getMenu().findItem(R.id.controls_action_edit)
                                .setTitle(R.string.tools_qm_edit);
                        toolbar.setTitle(R.string.count_measurement_group_presets);
                    }
                    updateNewGroupButton();
                    adapter.notifyDataSetChanged();
                } else {
                    dismiss();
                }
            }
        });
        // The edit action toggles between preset and edit mode, and notifyDataSetChanged rebinds
        // every row so updateModeVisibility applies the new mode. Returning false leaves the click
        // unconsumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.controls_action_edit) {
                    if (mode.equals("PresetMode")) { // switch to edit mode
                        setMode("EditMode");
                        item.setTitle(R.string.done);
                        toolbar.setTitle(R.string.count_measurement_edit_group_presets);
                    } else {
                        setMode("PresetMode");
                        item.setTitle(R.string.tools_qm_edit);
                        toolbar.setTitle(R.string.count_measurement_group_presets);
                    }
                    if (adapter != null) adapter.notifyDataSetChanged();
                    updateNewGroupButton();
                }
                return false;
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.count_tool_recycler);
        // The adapter must exist before the view model observer or the count scan below calls
        // setItems on it.
        adapter = new MeasureCountAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        newGroupButton = view.findViewById(R.id.count_tool_new_group_btn);
        newGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls Z0 with an empty string on the fragment's annotStyle, which setAnnotStyle
                // must have supplied. That same object is then edited as the starting point for a
                // new group.
                annotStyle.Z0("");
                showStyleEditor(annotStyle);
            }
        });

        // Preset and edit modes follow the view model's LiveData while this fragment's lifecycle
        // is active. Count mode instead takes a one-time snapshot of the document.
        if (!mode.equals("CountMode")) {
            viewModel.observeTools(this, new Observer<List>() {
                @Override
                public void onChanged(List objects) {
                    adapter.setItems(objects);
                }
            });
        } else { // count mode
            try {
                List<MeasureCountTool> items = collectMeasureTools();
                totalCountTextView.setText(String.valueOf(totalCount));
                adapter.setItems(items);
            } catch (PDFNetException e) {
                e.printStackTrace();
            }
        }

        // Runs after the mode-dependent views exist, so both the button and the list anchor match
        // the starting mode.
        updateNewGroupButton();
        updateRecyclerLayout();
        totalCountTextView.setTextColor(theme.textColor);
        ((TextView) view.findViewById(R.id.count_total_label)).setTextColor(theme.textColor);
        ((AppCompatImageView) view.findViewById(R.id.total_count_icon)).setColorFilter(theme.textColor);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Scoped to the activity, so the tool list outlives this dialog and is shared with
            // anything else getting the same class from that activity. Without an activity the
            // field stays null.
            viewModel = new ViewModelProvider(getActivity()).get(MeasureCountToolViewModel.class);
        }
    }

    /**
     * Only stores the value and refreshes no views. Call it before the dialog is shown so
     * onViewCreated picks the intended data source.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPdfViewCtrl(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    /**
     * Also records the style's G() value as the selected group label that onGroupUpdated compares
     * against.
     */
    public void setAnnotStyle(AnnotStyle annotStyle) {
        this.annotStyle = annotStyle;
        this.groupLabel = annotStyle.G();
    }

    public void setListener(StyleListener listener) {
        this.listener = listener;
    }

    public void setToolHost(ToolViewModel toolHost) {
        this.toolHost = toolHost;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Binds MeasureCountTool rows, reading the enclosing fragment's mode, theme and listener at
     * bind time or click time.
     */
    private class MeasureCountAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<MeasureCountTool> items = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_measurement_count, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(@NonNull ViewHolder holder, int position) {
            final MeasureCountTool item = items.get(position);
            // Each bind parses a fresh AnnotStyle from the stored JSON, so editing it in the style
            // dialog leaves the item's own data untouched.
            final AnnotStyle annotStyle =
                    AnnotStyle.w0(item.annotStyleJson);
            if (mode.equals("CountMode")) {
                holder.countText.setTextColor(theme.textColor);
                holder.countText.setText(String.valueOf(item.annotCount));
            }
            holder.groupName.setText(item.label);
            holder.groupName.setTextColor(theme.textColor);
            holder.deleteButton.setColorFilter(theme.iconColor);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(v.getContext(), item);
                }
            });
            holder.fillPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStyleEditor(annotStyle);
                }
            });
            holder.editButton.setColorFilter(theme.iconColor);
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStyleEditor(annotStyle);
                }
            });
            // In count mode group names are not clickable. Otherwise the click reads mode when
            // tapped: it opens the editor in edit mode, or selects the group and dismisses in
            // preset mode.
            if (!mode.equals("CountMode")) {
                holder.groupName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mode.equals("EditMode")) {
                            showStyleEditor(annotStyle);
                        } else {
                            listener.onStyleSelected(item.label, annotStyle, author, 0);
                            dismiss();
                        }
                    }
                });
            }
            // The icon is tinted with the style's f() value, and the preview is drawn from the
            // same style, before visibility is set for the current mode.
            holder.groupIcon.setColorFilter(annotStyle.f());
            setStylePreview(annotStyle, holder.fillPreview);
            updateModeVisibility(holder);
        }

        public void setItems(List<MeasureCountTool> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Count mode shows the icon and count and keeps delete INVISIBLE so it still reserves its
         * space. Preset mode shows only the icon. Edit mode hides the icon while keeping its
         * space, and shows edit, delete and the preview. An unrecognised mode changes nothing.
         */
        private void updateModeVisibility(ViewHolder holder) {
            switch (mode) {
                case "CountMode":
                    holder.groupIcon.setVisibility(View.VISIBLE);
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.editButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.INVISIBLE);
                    holder.fillPreview.setVisibility(View.GONE);
                    break;
                case "PresetMode":
                    holder.groupIcon.setVisibility(View.VISIBLE);
                    holder.countText.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.fillPreview.setVisibility(View.GONE);
                    break;
                case "EditMode":
                    holder.groupIcon.setVisibility(View.INVISIBLE);
                    holder.countText.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.fillPreview.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Picks one of three previews from the style's f() value. A value of 0 gives the
         * transparent oval. A value equal to e0_2.a0 gives a ring or oval outline with a gray
         * stroke, chosen by R(). Any other value gives an outline or filled oval tinted with that
         * value, again chosen by R().
         */
        private void setStylePreview(AnnotStyle annotStyle, AnnotationPropertyPreviewView preview) {
            int backgroundColor = e0_2.a0(getContext());
            Drawable background;
            if (annotStyle.f() == 0) { // transparent
                background = getContext().getResources().getDrawable(R.drawable.oval_fill_transparent);
            } else if (annotStyle.f() == backgroundColor) { // stroke
                if (annotStyle.R()) {
                    background = getContext().getResources().getDrawable(R.drawable.ring_stroke_preview);
                } else {
                    background = getContext().getResources().getDrawable(R.drawable.oval_stroke_preview);
                }
                // mutate gives this drawable its own state, so the stroke change does not leak
                // into other drawables loaded from the same resource. The cast requires the
                // resource to be a GradientDrawable.
                background.mutate();
                ((GradientDrawable) background).setStroke((int) e0_2.z(getContext(), 1.0f), Color.GRAY);
            } else {
                if (annotStyle.R()) {
                    background = getContext().getResources().getDrawable(R.drawable.oval_stroke_preview);
                } else {
                    background = getContext().getResources().getDrawable(R.drawable.oval_fill_preview);
                }
                // Mutated for the same reason before tinting; SRC_IN keeps the shape's alpha and
                // replaces its colour.
                background.mutate();
                background.setColorFilter(annotStyle.f(), PorterDuff.Mode.SRC_IN);
            }
            preview.setImageDrawable(background);
        }

        /**
         * Asks for confirmation before removing the group; cancelling only closes the dialog.
         */
        private void showDeleteDialog(Context context, MeasureCountTool tool) {
            String message = context.getString(R.string.count_measurement_delete_group, tool.label);
            // The bold span covers the first occurrence of the label in the formatted message, so
            // the string resource must contain the label for the span range to be valid.
            int startLabel = message.indexOf(tool.label);
            SpannableStringBuilder styledMessage = new SpannableStringBuilder(message);
            styledMessage.setSpan(new StyleSpan(Typeface.BOLD), startLabel,
                    startLabel + tool.label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(styledMessage);
            builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Removal goes through the view model; the adapter's own list is not edited
                    // here.
                    if (viewModel != null) viewModel.removeTool(tool);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Holds the row views, looked up once per inflated row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        AnnotationPropertyPreviewView fillPreview;
        TextView countText;
        TextView groupName;
        AppCompatImageView deleteButton;
        AppCompatImageView editButton;
        AppCompatImageView groupIcon;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            editButton = itemView.findViewById(R.id.edit);
            deleteButton = itemView.findViewById(R.id.delete);
            groupIcon = itemView.findViewById(R.id.group_icon);
            fillPreview = itemView.findViewById(R.id.fill_preview);
            groupName = itemView.findViewById(R.id.group_name);
            countText = itemView.findViewById(R.id.count);
        }
    }

    /**
     * Immutable colour set for the dialog, resolved from theme attributes.
     */
    public static final class Theme {
        public final int backgroundColor;
        public final int textColor;
        public final int iconColor;

        public Theme(@ColorInt int backgroundColor,
                     @ColorInt int textColor,
                     @ColorInt int iconColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.iconColor = iconColor;
        }

        /**
         * Reads the attributes through the pt_count_tool_dialog_style theme attribute, falling
         * back to the PTCountToolDialogTheme style. When neither defines a colour, the default
         * comes from e0_2. recycle releases the TypedArray, so it must come after the last
         * getColor.
         */
        public static Theme fromContext(Context context) {
            TypedArray arr = context.obtainStyledAttributes(
                    null, R.styleable.CountToolDialogTheme, R.attr.pt_count_tool_dialog_style, R.style.PTCountToolDialogTheme);
            int backgroundColor = arr.getColor(R.styleable.CountToolDialogTheme_backgroundColor, e0_2.a0(context));
            int textColor = arr.getColor(R.styleable.CountToolDialogTheme_textColor, e0_2.A0(context));
            int iconColor = arr.getColor(R.styleable.CountToolDialogTheme_iconColor, e0_2.s0(context));
            arr.recycle();
            return new Theme(backgroundColor, textColor, iconColor);
        }
    }
}
