/*
 * Compound view that shows a titled spinner. Tapping the trigger view opens the spinner's
 * dropdown, and picking an item updates the title and reports the chosen value as a number to a
 * ShareSpinnerListener. Items come from ShareSpinnerItemsFactory through setItems, which also
 * preselects the entry matching a given string. The adapter, the last selected string and the
 * suffix flag are shared state read by updateSelection and getCurrentItem, so one of the init
 * methods must run before a selection can be handled.
 */
package com.belnonex.evmelix.views.share_edit.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.belnonex.evmelix.R;

import org.apache.commons.lang.StringUtils;

import java.util.List;

public class ShareSpinner extends LinearLayout {

    private ShareSpinnerAdapter adapter;
    private TextView titleView;
    private AppCompatSpinner spinner;
    private View trigger;

    private String selectedValue;
    private boolean hideSuffix;
    /**
     * Starts as the silent listener, and setShareSpinnerListener turns null back into it, so
     * listener calls never need a null check.
     */
    private ShareSpinnerListener listener = SilentSpinnerListener.instance;

    private final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            updateSelection(i);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // Do nothing.
        }
    };
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the spinner's dropdown from code, then tells the listener that the menu was
            // opened.
            spinner.performClick();
            listener.onOpenMenu();
        }
    };

    public ShareSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        spinner = (AppCompatSpinner) findViewById(R.id.spinner);
        trigger = findViewById(R.id.layout_trigger);
    }

    private void inflateLayout() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.view_share_spinner, this, true);
    }

    private void initView() {
        // Order matters: children must be inflated before findViewById can bind them, and bound
        // views are needed before listeners can be attached.
        inflateLayout();
        bindViews();
        attachListeners();
    }

    private void setItems(final String selection, final boolean hideSuffix, final List shareListInfos) {
        // The current selection listener is taken off while the adapter and preselection are
        // installed, then put back, so whatever listener was attached stays attached.
        final AdapterView.OnItemSelectedListener tempListener = spinner.getOnItemSelectedListener();
        spinner.setOnItemSelectedListener(null);

        adapter = new ShareSpinnerAdapter(shareListInfos, getContext());

        spinner.setAdapter(adapter);
        // indexOf compares with equals against the factory's items; if the string is absent, the
        // index is -1 and the spinner keeps its default position.
        int selectedIndex = adapter.getItems().indexOf(selection);
        this.hideSuffix = hideSuffix;
        if (selectedIndex > -1) {
            spinner.setSelection(selectedIndex);
        }

        spinner.setOnItemSelectedListener(tempListener);
    }

    private void attachListeners() {
        trigger.setOnClickListener(clickListener);
        spinner.setOnItemSelectedListener(itemSelectedListener);
    }

    private void updateSelection(int position) {
        adapter.setActivePosition(position);
        selectedValue = adapter.getItem(position).toString();
        // A purely numeric value gets the id_title string appended unless hideSuffix is set, so
        // "7" becomes "7 " followed by that string; non-numeric text is shown as is.
        titleView.setText(
                String.format(
                        StringUtils.isNumeric(selectedValue) && !hideSuffix ? "%s %s" : "%s",
                        selectedValue,
                        getContext().getString(R.string.id_title)
                )
        );
        listener.onSelectValue(getCurrentItem());
    }

    /**
     * Converts the selection to a long only when it consists solely of digits; before any
     * selection (null), or for text with a sign, a space or a decimal point such as "-1" or "1.5",
     * it returns 0.
     */
    public long getCurrentItem() {
        return StringUtils.isNumeric(selectedValue) ? Long.valueOf(selectedValue) : 0;
    }

    public void initItemsForValidityDays(int max, int current, final String selection, final boolean hideSuffix) {
        final ShareSpinnerItemsFactory itemsFactory = new ShareSpinnerItemsFactory(max, current);
        setItems(selection, hideSuffix, itemsFactory.createValidityDaysItems(getContext()));
    }

    public void initItemsDownloads(int max, long current, final String selection, final boolean hideSuffix) {
        final ShareSpinnerItemsFactory itemsFactory = new ShareSpinnerItemsFactory(max, current);
        setItems(selection, hideSuffix, itemsFactory.createDownloadsItems(getContext()));
    }

    public void setShareSpinnerListener(final ShareSpinnerListener spinnerListener) {
        listener = spinnerListener != null ? spinnerListener : SilentSpinnerListener.instance;
    }
}
