/*
 * List adapter for a radio-button dialog of filter items that marks as checked the row whose
 * position matches a type chosen at construction.
 */
package com.belnonex.evmelix.gallero.gallery.presentation.filter_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.sort.BaseRadioAdapter;

import java.util.List;

public class EvmeLixFilterAdapter<ItemType> extends BaseRadioAdapter<ItemType, FilterDialogItem<ItemType>> {

    private final LayoutInflater layoutInflater;

    private final int checkedPosition;

    public EvmeLixFilterAdapter(Context context, List<FilterDialogItem<ItemType>> uploadSortDialogItems, ItemType checkedItemType) {
        super(context, R.layout.radio_button_dialog_item, uploadSortDialogItems);
        layoutInflater = LayoutInflater.from(getContext());
        // The checked position is resolved only once, here, so later changes to the item list
        // don't move the checked row.
        this.checkedPosition = getItemPositionByType(checkedItemType);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row is reused when one is offered; otherwise a new row is inflated without
        // attaching it, because the list attaches the returned view itself.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.radio_button_dialog_item, parent, false);
        } else {
            view = convertView;
        }

        TextView title = (TextView) view.findViewById(R.id.title);
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_btn);

        FilterDialogItem<ItemType> item = getItem(position);
        title.setText(item.title);
        // Set on every bind because a recycled row keeps its previous checked state; with
        // checkedPosition 2, row 2 is checked, and a row reused from position 2 to show position 5
        // is unchecked.
        boolean isChecked = position == checkedPosition;
        radioButton.setChecked(isChecked);
        return view;
    }
}
