/*
 * A search bar view that switches between a toolbar with a search field and a navigation bar shown
 * in select mode. The constructor first sets each callback to a no-op, then inflates the layout,
 * then finds the views, then wires the listeners, since each step needs the one before it. A query
 * is submitted either by the keyboard search action or by setSearchPattern. Both paths go through
 * submitQuery, which notifies the consumer, drops the field's focus and hides the keyboard.
 * Touching the field makes it focusable again. bindState chooses which bar is shown and its
 * background colour.
 */
package com.belnonex.evmelix.views;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;

import app.functional.impl.EmptyListener;
import app.functional.impl.NoOpConsumer;

import app.model3.Item;

import app.toolbar2.ToolbarItemFilter;

import app.ui.menu.MenuButtonConfiguration;

import com.jakewharton.rxbinding3.widget.RxTextView;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.navigation.NavigationBar;

import io.reactivex.Observable;

public class SearchViewBar extends FrameLayout {
    private ImageView backButton;
    private ImageView clearButton;
    private Releasable onBackClickAction;
    private Releasable onClearPatternClickAction;
    private Releasable onCloseSelectModeClickAction;
    private ValueConsumer onSearchQuerySubmitAction;
    private EditText searchField;
    private Toolbar toolbar;
    private NavigationBar navigationBar;

    public SearchViewBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchViewBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The defaults let the click and submit handlers call their callbacks without null checks
        // until a setter replaces them.
        this.onBackClickAction = EmptyListener.INSTANCE;
        this.onClearPatternClickAction = EmptyListener.INSTANCE;
        this.onCloseSelectModeClickAction = EmptyListener.INSTANCE;
        this.onSearchQuerySubmitAction = new NoOpConsumer();
        inflate(context, R.layout.search_view_bar, this);
        findViews();
        setupListeners();
    }

    /**
     * The bar itself becomes focusable so focus can leave the field. Both focus flags of the field
     * are cleared, so the field cannot take focus again until onFieldTouch re-enables touch focus.
     */
    private void disableFieldFocus() {
        setFocusable(true);
        this.searchField.setFocusable(false);
        this.searchField.setFocusableInTouchMode(false);
    }

    private void setupListeners() {
        this.searchField.requestFocus();
        // The navigation bar stays hidden until bindState puts the view into select mode.
        this.navigationBar.setVisibility(View.GONE);
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SearchViewBar.this.onClearClicked(view);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SearchViewBar.this.onBackClicked(view);
            }
        });
        this.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return SearchViewBar.this.onEditorAction(textView, actionId, keyEvent);
            }
        });
        this.searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view, MotionEvent event) {
                return SearchViewBar.this.onFieldTouch(view, event);
            }
        });
    }

    /**
     * Background cases: select mode with a scan folder gives the scan-folder colour, select mode
     * without one gives the select colour, and a false selectMode gives the read colour whatever
     * scanFolder is.
     */
    private void updateLayout(boolean selectMode, boolean scanFolder) {
        if (selectMode) {
            // The up button captures onCloseSelectModeClickAction as it is at bind time. A later
            // setter call only takes effect at the next bindState that enters select mode.
            this.navigationBar.bindItem(new MenuButtonConfiguration(R.drawable.ic_main_nav_up_breadcrumb, this.onCloseSelectModeClickAction));
        }
        // background depends on select mode and on whether the search field is enabled
        int backgroundResource = (!selectMode || !scanFolder) ? selectMode ? R.color.app_bar_select_mode_color : R.color.app_bar_read_mode_color : R.color.app_bar_scan_folder_mode_color;
        this.navigationBar.setBackgroundResource(backgroundResource);
        // Exactly one of the two bars is visible: the navigation bar in select mode, the toolbar
        // otherwise.
        this.navigationBar.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        this.toolbar.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    private void findViews() {
        this.navigationBar = (NavigationBar) findViewById(R.id.nbTopBar);
        this.toolbar = (Toolbar) findViewById(R.id.task_info_view_top_panel);
        // The field and both buttons belong to the toolbar, so they are looked up inside it rather
        // than in the whole view.
        this.searchField = (EditText) this.toolbar.findViewById(R.id.fragmentBrowseDrawer_search_field);
        this.clearButton = (ImageView) this.toolbar.findViewById(R.id.fragmentBrowseDrawer_clear_search_button);
        this.backButton = (ImageView) this.toolbar.findViewById(R.id.fragmentBrowseDrawer_search_back_button);
    }

    private void onClearClicked(View view) {
        // setText is skipped when the field is already empty. The clear callback fires in both
        // cases.
        if (this.searchField.length() != 0) {
            this.searchField.setText("");
        }
        this.onClearPatternClickAction.release();
    }

    private void onBackClicked(View view) {
        this.onBackClickAction.release();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the value of EditorInfo.IME_ACTION_SEARCH. Returning true consumes the search
        // action, while any other action returns false and keeps its default handling.
        if (actionId == 3) {
            submitQuery(this.searchField.getText().toString());
            return true;
        }
        return false;
    }

    private boolean onFieldTouch(View view, MotionEvent motionEvent) {
        // Enabling touch focus undoes disableFieldFocus. Returning false lets the EditText still
        // handle the touch itself, such as placing the cursor and taking focus.
        this.searchField.setFocusableInTouchMode(true);
        return false;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard is simply left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.searchField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void updateClearButtonVisibility(CharSequence searchFieldText) {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. The invisible button keeps its space, so the
        // toolbar layout does not shift as text appears or disappears.
        this.clearButton.setVisibility(searchFieldText.length() != 0 ? 0 : 4);
    }

    /**
     * The consumer gets the query before the field loses focus and the keyboard is hidden.
     */
    private void submitQuery(String query) {
        this.onSearchQuerySubmitAction.accept(query);
        disableFieldFocus();
        hideKeyboard();
    }

    public String getSearchPattern() {
        return this.searchField.getText().toString();
    }

    @Override // android.view.View
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.navigationBar.onConfigurationChanged(newConfig);
    }

    /**
     * A null pattern is ignored. Otherwise the text is shown and submitted at once, exactly as if
     * the user had pressed search, so the submit consumer and any textChanges subscribers both see
     * it.
     */
    public void setSearchPattern(String searchPattern) {
        if (searchPattern != null) {
            this.searchField.setText(searchPattern);
            submitQuery(searchPattern);
        }
    }

    /**
     * RxTextView.textChanges emits the current text when subscribed, so the clear button is
     * updated right away. It then tracks the text only while something stays subscribed.
     */
    public Observable<String> textChanges() {
        return RxTextView.textChanges(this.searchField)
                .doOnNext(text -> updateClearButtonVisibility(text))
                .map(text -> text.toString());
    }

    public Observable<Boolean> searchFocusChangedObservable() {
        // Like textChanges, this emits the field's current focus state on subscription and then
        // each change.
        return com.jakewharton.rxbinding3.view.RxView.focusChanges(this.searchField);
    }

    /**
     * The field accepts input only when isScanFolder is true. The item's selected flag decides
     * whether updateLayout shows select mode.
     */
    public final void bindState(Item stateItem, boolean isScanFolder) {
        this.navigationBar.setTitle(stateItem.label);
        this.navigationBar.setToolbarStrategy(stateItem.payload);
        this.searchField.setEnabled(isScanFolder);
        updateLayout(stateItem.selected, isScanFolder);
    }

    public void setOnBackClickAction(Releasable listener) {
        // A null listener is replaced by the no-op, so back clicks never meet a null callback.
        this.onBackClickAction = listener == null ? EmptyListener.INSTANCE : listener;
    }

    public void setOnClearPatternClickedAction(Releasable listener) {
        this.onClearPatternClickAction = listener == null ? EmptyListener.INSTANCE : listener;
    }

    public void setOnCloseSelectModeClickAction(Releasable listener) {
        // The listener is stored as given and is read only when updateLayout builds the
        // select-mode up button.
        this.onCloseSelectModeClickAction = listener;
    }

    public void setOnSearchQuerySubmitAction(ValueConsumer listener) {
        this.onSearchQuerySubmitAction = listener == null ? new NoOpConsumer() : listener;
    }

    public final void setToolbarItemClickListener(ToolbarItemFilter listener) {
        this.navigationBar.setToolbarItemClickListener(listener);
    }
}
