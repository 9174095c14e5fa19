/*
 * Shows the saved custom stamps as a list of bitmaps where a tap picks a stamp and a long press
 * starts a selection mode for modifying, duplicating, deleting or dragging stamps. Outside
 * selection mode a tap reports the stored stamp object and a JSON index to pickListener. Inside
 * it, taps toggle entries in selectionHelper, whose state sets which context actions are enabled
 * and the count shown as the title. The add button and the modify action open StampEditorFragment
 * with this fragment as its BitmapListener, and the editor's callbacks update the adapter.
 * Duplicate and delete change CustomStampOption storage first and then apply the same change to
 * stampAdapter by position.
 */
package app.stamp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StampAdapter;
import app.dialog.callbacks.BitmapListener;
import app.dialog.callbacks.FieldValueListener;
import app.touch.ItemMoveCallback;

import com.github.clans.fab.FloatingActionButton;
import com.soldebex.pdf.model.CustomStampOption;
import com.soldebex.pdf.model.e_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.b0_2;
import com.soldebex.pdf.utils.c_2;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView;
import com.soldebex.pdf.widget.recyclerview.a_2;
import com.soldebex.pdf.widget.recyclerview.b_2;
import com.soldebex.sdf.Obj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class StampPickerFragment extends Fragment implements BitmapListener {

    /**
     * Receives picked stamps; while null, taps outside selection mode do nothing.
     */
    private FieldValueListener pickListener;
    private SimpleRecyclerView stampList;
    private StampAdapter stampAdapter;
    private ItemTouchHelper itemTouchHelper;
    private TextView guideTextView;
    private b_2 selectionHelper;

    private MenuItem modifyMenuItem;
    private MenuItem duplicateMenuItem;
    private MenuItem deleteMenuItem;

    /**
     * Read from the fragment arguments in onCreateView and passed unchanged to every editor this
     * fragment opens.
     */
    private e_2[] stampItems;

    /**
     * Zero means no theme was set, and editors then fall back to R.style.SoldeBexAppTheme.
     */
    private int themeResId;

    private Toolbar toolbar;
    private Toolbar contextToolbar;
    /**
     * Non-null only while selection mode is active; click, long-press and back handling test it to
     * choose between picking and selecting.
     */
    private b0_2 actionMode;

    /**
     * Null checks let this run before the view exists or outside selection mode, in which case
     * only the existing object is touched.
     */
    private void resetSelection() {
        if (selectionHelper != null) {
            selectionHelper.h();
        }
        if (actionMode != null) {
            actionMode.i();
        }
    }

    /**
     * Returns true only when a selection mode was actually ended, which is the value
     * handleBackPressed hands on to consume the back key. The field is cleared before
     * resetSelection, so only selectionHelper is reset afterwards.
     */
    private boolean finishActionMode() {
        boolean done = false;
        if (actionMode != null) {
            actionMode.d();
            actionMode = null;
            done = true;
        }
        resetSelection();
        return done;
    }

    /**
     * c caches the three action items, b refreshes their state and the title, a runs the chosen
     * action, and d drops the mode reference.
     */
    private b0_2.e_2 actionModeCallback = new b0_2.e_2() {
        @Override
        public boolean c(b0_2 mode, Menu menu) {
            mode.f(R.menu.cab_controls_fragment_rubber_stamp);
            modifyMenuItem = menu.findItem(R.id.controls_rubber_stamp_action_modify);
            duplicateMenuItem = menu.findItem(R.id.controls_rubber_stamp_action_duplicate);
            deleteMenuItem = menu.findItem(R.id.controls_rubber_stamp_action_delete);
            return true;
        }

        @Override
        public boolean b(b0_2 mode, Menu menu) {
            if (modifyMenuItem != null) {
                // Modify and duplicate act on a single stamp, so they are enabled only when
                // selectionHelper.i() returns exactly 1; disabled icons are dimmed to alpha 150 of
                // 255, and mutate keeps that alpha from reaching other users of the same drawable.
                boolean enableModify = selectionHelper.i() == 1;
                modifyMenuItem.setEnabled(enableModify);
                if (modifyMenuItem.getIcon() != null) {
                    modifyMenuItem.getIcon().mutate().setAlpha(enableModify ? 255 : 150);
                }
            }

            if (duplicateMenuItem != null) {
                boolean enableDuplicate = selectionHelper.i() == 1;
                duplicateMenuItem.setEnabled(enableDuplicate);
                if (duplicateMenuItem.getIcon() != null) {
                    duplicateMenuItem.getIcon().mutate().setAlpha(enableDuplicate ? 255 : 150);
                }
            }

            if (deleteMenuItem != null) {
                // Delete works on any number of stamps, so any value above zero enables it.
                boolean enableDelete = selectionHelper.i() > 0;
                deleteMenuItem.setEnabled(enableDelete);
                if (deleteMenuItem.getIcon() != null) {
                    deleteMenuItem.getIcon().mutate().setAlpha(enableDelete ? 255 : 150);
                }
            }

            // Tablet-sized screens or landscape get the full phrase from the string resource;
            // otherwise the title is only the number, such as 3.
            if (e0_2.W1(getContext()) || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mode.o(getString(R.string.controls_thumbnails_view_selected, e0_2.v0(Integer.toString(selectionHelper.i()))));
            } else {
                mode.o(e0_2.v0(Integer.toString(selectionHelper.i())));
            }

            return true;
        }

        @Override
        public boolean a(b0_2 mode, MenuItem item) {
            final Context context = getContext();
            View view = getView();
            FragmentManager fragmentManager = getFragmentManager();
            if (context == null || view == null || fragmentManager == null) {
                return false;
            }
            // Only keys whose value is true count as selected.
            SparseBooleanArray selectedItems = selectionHelper.k();

            int position = -1;

            int count = selectedItems.size();
            final List<Integer> deleteItems = new ArrayList<>();
            // SparseBooleanArray keeps keys in ascending order, so position ends as the highest
            // selected key, which is the single selected item whenever modify or duplicate is
            // enabled. Example: keys 1 and 4 both true give deleteItems [1, 4] and position 4.
            for (int i = 0; i < count; i++) {
                if (selectedItems.valueAt(i)) {
                    int key = selectedItems.keyAt(i);
                    deleteItems.add(key);
                    position = key;
                }
            }
            // With nothing selected the action is not handled and no stamp changes.
            if (position == -1 || deleteItems.size() == 0) {
                return false;
            }

            // remove duplicate items and sort from low to high
            HashSet<Integer> uniqueItems = new HashSet<>(deleteItems);
            deleteItems.clear();
            deleteItems.addAll(uniqueItems);
            Collections.sort(deleteItems);

            int i = item.getItemId();
            if (i == R.id.controls_rubber_stamp_action_modify) {
                // Any exception while creating or showing the editor goes to c_2.k().F instead of
                // reaching the menu handler.
                try {
                    StampEditorFragment customStampEditorFragment = StampEditorFragment.newEditInstance(stampItems, position);
                    customStampEditorFragment.setStyle(0, themeResId != 0 ? themeResId : R.style.SoldeBexAppTheme);
                    customStampEditorFragment.show(fragmentManager, StampEditorFragment.TAG);
                    customStampEditorFragment.setBitmapListener(StampPickerFragment.this);
                } catch (Exception e) {
                    c_2.k().F(e);
                }
            } else if (i == R.id.controls_rubber_stamp_action_duplicate) {
                // Storage is duplicated first, then the same bitmap is inserted right after the
                // original. Example: position 2 puts the copy at 3 and shifts later items up by
                // one.
                CustomStampOption.duplicateCustomStamp(context, position);

                final Bitmap bitmap = stampAdapter.getBitmapAt(position);
                stampAdapter.insertBitmap(bitmap, position + 1);
                stampAdapter.notifyItemInserted(position + 1);
            } else if (i == R.id.controls_rubber_stamp_action_delete) {
                // show alert dialog
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.custom_stamp_dialog_delete_message)
                        .setTitle(R.string.custom_stamp_dialog_delete_title)
                        .setPositiveButton(R.string.tools_misc_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This runs only after the user confirms. resetSelection and
                                // updateEmptyState have already run by the time the dialog is
                                // answered, so the empty state is updated again here once the
                                // stamps have been removed.
                                CustomStampOption.removeCustomStamps(context, deleteItems);
                                // Removing from the highest index down keeps the remaining indices
                                // valid. Example: with [1, 3], removing 3 then 1 is correct, while
                                // removing 1 first would move the old item 3 to index 2.
                                for (int i = deleteItems.size() - 1; i >= 0; i--) {
                                    int pos = deleteItems.get(i);

                                    stampAdapter.removeBitmap(pos);
                                    stampAdapter.notifyItemRemoved(pos);
                                }
                                updateEmptyState();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create();
                dialog.show();
            }

            // For delete this runs as soon as the dialog is shown, before the user answers.
            resetSelection();
            updateEmptyState();
            return true;
        }

        @Override
        public void d(b0_2 mode) {
            // Only the reference is dropped here; actionMode.d is not called again for a mode that
            // is already ending.
            actionMode = null;
            resetSelection();
        }
    };

    /**
     * The items go into the arguments through e_2.b and are read back with e_2.a in onCreateView.
     */
    public static StampPickerFragment newInstance(@NonNull e_2[] stampItems) {
        StampPickerFragment fragment = new StampPickerFragment();
        Bundle args = new Bundle();
        e_2.b(args, stampItems);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPickListener(FieldValueListener listener) {
        pickListener = listener;
    }

    public void setThemeResId(int themeResId) {
        this.themeResId = themeResId;
    }

    /**
     * Must be called before the view is created, because onViewCreated installs the edit-item
     * listener only when toolbar is already set. The immediate updateEmptyState sets the edit
     * item's visibility from the stored count.
     */
    public void setToolbars(Toolbar mainToolbar, Toolbar contextToolbar) {
        toolbar = mainToolbar;
        this.contextToolbar = contextToolbar;
        updateEmptyState();
    }

    /**
     * A fragment that is not attached never consumes back; otherwise back is consumed only by
     * ending an active selection mode.
     */
    private boolean handleBackPressed() {
        if (!isAdded()) {
            return false;
        }

        if (actionMode != null) {
            return finishActionMode();
        }

        return false;
    }

    private void updateEmptyState() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The count comes from CustomStampOption storage, not from the adapter.
        int customStampCount = CustomStampOption.getCustomStampsCount(context);
        if (guideTextView != null) {
            guideTextView.setVisibility(customStampCount == 0 ? View.VISIBLE : View.GONE);
        }
        if (toolbar != null) {
            toolbar.getMenu().findItem(R.id.controls_action_edit).setVisible(customStampCount != 0);
            if (customStampCount == 0) {
                // Ending selection mode when the last stamp is gone leaves no context actions over
                // an empty list.
                finishActionMode();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments stampItems stays null and is passed as null to the editor.
            stampItems = e_2.a(args);
        }
        View view = inflater.inflate(R.layout.fragment_custom_rubber_stamp_picker, container, false);

        FloatingActionButton addBookmarkFab = view.findViewById(R.id.add_custom_stamp_fab);
        addBookmarkFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                StampEditorFragment customStampEditorFragment = StampEditorFragment.newInstance(stampItems);
                customStampEditorFragment.setStyle(0, themeResId != 0 ? themeResId : R.style.SoldeBexAppTheme);
                customStampEditorFragment.show(fragmentManager, StampEditorFragment.TAG);
                customStampEditorFragment.setBitmapListener(StampPickerFragment.this);
                // Selection mode is ended whenever the editor opens for a new stamp.
                finishActionMode();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The edit item starts selection mode only when both toolbars are set; the
                    // mode is built on the context toolbar, and the main toolbar goes to n.
                    if (toolbar != null && contextToolbar != null) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.controls_action_edit) {
                            actionMode = new b0_2(getActivity(), contextToolbar);
                            actionMode.n(toolbar);
                            actionMode.q(actionModeCallback);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        stampList = view.findViewById(R.id.stamp_list);
        stampList.Q1(2);

        final a_2 listHelper = new a_2();
        listHelper.f(stampList);
        listHelper.g(new a_2.d_2() {
            @Override
            public void a(@NonNull RecyclerView parent, @NonNull View view, int position, long id) {
                if (actionMode == null) {
                    if (pickListener != null) {
                        // The adapter position is also the index into stored stamps, so position 2
                        // yields the identifier {"index":2}.
                        Obj stampObj = CustomStampOption.getCustomStampObj(view.getContext(), position);
                        // the picked stamp is identified by its index
                        String identifier = "";
                        try {
                            JSONObject json = new JSONObject();
                            json.put("index", position);
                            identifier = json.toString();
                        } catch (Exception ignored) {
                        }
                        pickListener.onValueSelected(identifier, stampObj);
                    }
                } else {
                    // Toggles the tapped item, then calls actionMode.i(), as resetSelection also
                    // does after the selection changes.
                    selectionHelper.o(position, !selectionHelper.m(position));
                    actionMode.i();
                }
            }
        });
        listHelper.h(new a_2.e_2() {
            @Override
            public boolean a(@NonNull RecyclerView parent, @NonNull View view, final int position, long id) {
                // A long press outside selection mode starts one with the pressed item already
                // selected; inside selection mode it starts dragging that item instead.
                if (actionMode == null) {
                    selectionHelper.o(position, true);
                    actionMode = new b0_2(getActivity(), contextToolbar);
                    actionMode.n(toolbar);
                    actionMode.q(actionModeCallback);
                } else {
                    // Posting defers the view holder lookup and the drag start until the queued
                    // runnable runs after the current touch handling.
                    stampList.post(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder viewHolder = stampList.findViewHolderForAdapterPosition(position);
                            itemTouchHelper.startDrag(viewHolder);
                        }
                    });
                }
                return true;
            }
        });

        // Created before the adapter because StampAdapter takes it in its constructor.
        selectionHelper = new b_2();
        selectionHelper.g(stampList);
        selectionHelper.n(2);

        stampAdapter = new StampAdapter(view.getContext(), selectionHelper);
        // Registering the helper's observer lets every notifyItemInserted or notifyItemRemoved
        // call reach selectionHelper as well as the list.
        stampAdapter.registerAdapterDataObserver(selectionHelper.l());
        stampList.setAdapter(stampAdapter);

        itemTouchHelper = new ItemTouchHelper(new ItemMoveCallback(stampAdapter, 2, false, false));
        itemTouchHelper.attachToRecyclerView(stampList);

        guideTextView = view.findViewById(R.id.new_custom_stamp_guide_text_view);

        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of back, and consumes it only when handleBackPressed
                // ended a selection mode.
                return event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && handleBackPressed();
            }
        });
    }

    @Override
    public void replaceStampBitmap(Bitmap bitmap, int position) {
        if (stampAdapter == null) {
            return;
        }
        stampAdapter.replaceBitmap(bitmap, position);
    }

    @Override
    public void addStampBitmap(Bitmap bitmap) {
        if (stampAdapter == null) {
            return;
        }
        stampAdapter.addBitmap(bitmap);
        // The new bitmap is appended at the end, so the notified position is the last index,
        // one less than the adapter count after the add.
        stampAdapter.notifyItemInserted(stampAdapter.getItemCount() - 1);

        // Re-reads the stored count so the guide text and the edit item reflect the added stamp.
        updateEmptyState();
    }
}
