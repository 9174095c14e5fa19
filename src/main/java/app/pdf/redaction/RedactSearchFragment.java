/*
 * Lets the user search the PDF for text, tick matching results and pass the ticked set on for
 * redaction. setPdfViewCtrl must be called before the view is created. onCreateView then wires the
 * query box, the select-all row, the toolbar menus and the redact button to a
 * RedactionSearchResultsView, which reports back through the listener methods here. Selections and
 * closing go through a ViewModel scoped to the host activity, and each close path branches on
 * e0_2.B1.
 */
package app.pdf.redaction;

import viewmodel.ToolIcons;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.TextSearchResult;
import com.soldebex.pdf.controls.SearchResultsView;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.g0_2;
import com.soldebex.pdf.widget.redaction.RedactionSearchResultsView;

public class RedactSearchFragment extends DialogFragment implements SearchResultsView.g_2, RedactionSearchResultsView.a_2, Toolbar.OnMenuItemClickListener {

    public static final String TAG = "K6.b";

    /**
     * Supplied through setPdfViewCtrl and read only when the view is created.
     */
    private PDFViewCtrl pdfViewCtrl;

    private RedactionSearchResultsView redactionSearchResultsView;

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance any other code in
     * that activity gets for ToolIcons.
     */
    private ToolIcons viewModel;
    /**
     * Written by the select-all row and by the o0 and q2 callbacks, so all three keep its checked
     * state in step.
     */
    private CheckBox selectAllCheckBox;

    public RedactSearchFragment() {
        super();
    }

    public static RedactSearchFragment newInstance() {
        return new RedactSearchFragment();
    }

    public void setPdfViewCtrl(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redact_by_search, null);

        androidx.fragment.app.FragmentActivity activity = getActivity();
        // Without a view control or host activity, the bare layout is returned with no listeners
        // attached, and viewModel, selectAllCheckBox and redactionSearchResultsView stay unset.
        if (pdfViewCtrl == null || activity == null) {
            return view;
        }
        viewModel = new ViewModelProvider(activity).get(ToolIcons.class);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        Toolbar searchToolbar = view.findViewById(R.id.search_toolbar);
        TextInputEditText inputText = view.findViewById(R.id.text_input);
        View selectAllView = view.findViewById(R.id.select_all_view);
        selectAllCheckBox = view.findViewById(R.id.select_all_check_box);
        redactionSearchResultsView = view.findViewById(R.id.search_results_view);
        Button redactBtn = view.findViewById(R.id.redact_btn);

        toolbar.setNavigationIcon(null);
        toolbar.setBackgroundColor(e0_2.a0(activity));
        toolbar.setTitle(R.string.tools_qm_redact_by_search);
        toolbar.inflateMenu(R.menu.fragment_search_redaction_main);
        toolbar.setOnMenuItemClickListener(this);

        searchToolbar.inflateMenu(R.menu.fragment_search_redaction_search);
        searchToolbar.setOnMenuItemClickListener(this);

        inputText.requestFocus();
        // The IME Done action here and the Enter key below both pass the full current text to o,
        // then call b1 with the view. Returning true consumes the event.
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    redactionSearchResultsView.o(textView.getText().toString());
                    e0_2.b1(textView.getContext(), textView);
                    return true;
                }
                return false;
            }
        });

        inputText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && v instanceof EditText) {

                    EditText et = (EditText) v;

                    redactionSearchResultsView.o(et.getText().toString());
                    e0_2.b1(v.getContext(), v);

                    return true;
                }
                return false;
            }
        });

        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is read before it is flipped. When it is checked, x runs and the box
                // becomes unchecked; when it is unchecked, A runs and the box becomes checked.
                if (selectAllCheckBox.isChecked()) {
                    redactionSearchResultsView.x();
                } else {
                    redactionSearchResultsView.A();
                }
                selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
            }
        });

        redactionSearchResultsView.setPdfViewCtrl(pdfViewCtrl);
        redactionSearchResultsView.setSearchResultsListener(this);
        redactionSearchResultsView.setRedactionSearchResultsListener(this);

        redactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selections go to W before any closing, so the activity-scoped ViewModel holds
                // them even if the dialog is then dismissed.
                viewModel.W(redactionSearchResultsView.getSelections());

                androidx.fragment.app.FragmentActivity activity = getActivity();
                if ((activity != null)) {
                    // Same branch as the close menu action: X on the ViewModel when B1 returns
                    // true, otherwise the dialog dismisses itself.
                    if (e0_2.B1(activity)) {
                        viewModel.X();
                    } else {
                        RedactSearchFragment.this.dismiss();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void o0(TextSearchResult searchResult) {
        androidx.fragment.app.FragmentActivity activity = getActivity();

        if (activity != null) {
            pdfViewCtrl.R4(searchResult.getPageNum());

            if (e0_2.B1(activity)) {
                Rect rect = redactionSearchResultsView.y(searchResult);
                if ((rect != null)) {
                    g0_2.Q(pdfViewCtrl, rect, searchResult.getPageNum());
                }
                viewModel.Y(searchResult);
            }

            // After B, the select-all box is set from z, so picking single results can tick or
            // untick it without the select-all row.
            redactionSearchResultsView.B();

            if (redactionSearchResultsView.z()) {
                selectAllCheckBox.setChecked(true);
            } else {
                selectAllCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public void q2() {
        selectAllCheckBox.setChecked(false);
        redactionSearchResultsView.x();
    }

    @Override
    public void R(TextSearchResult textSearchResult) {

    }

    @Override
    public void W0() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_close) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if ((activity != null)) {
                if (e0_2.B1(activity)) {
                    viewModel.X();
                } else {
                    dismiss();
                }
            }

            return true;
        } else if (id == R.id.action_match_case) {

            // The new setting is the inverse of the item's current check state; for example, an
            // unchecked item gives true. The view gets the setting before the item's check mark is
            // updated.
            boolean enable = !menuItem.isChecked();
            redactionSearchResultsView.setMatchCase(enable);

            menuItem.setChecked(enable);
            return true;
        } else if (id == R.id.action_whole_word) {

            boolean enable = !menuItem.isChecked();
            redactionSearchResultsView.setWholeWord(enable);

            menuItem.setChecked(enable);
            return true;
        }

        // Ids other than close, match case and whole word leave the click unconsumed.
        return false;
    }
}
