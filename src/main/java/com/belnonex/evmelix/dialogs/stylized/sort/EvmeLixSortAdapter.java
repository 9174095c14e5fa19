/*
 * Renders each sort option as a row with a from label, an arrow, a to label and a radio button,
 * checking only the row whose type matches the sort type given at construction.
 */
package com.belnonex.evmelix.dialogs.stylized.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.sort.BaseRadioAdapter;

import java.util.List;

public class EvmeLixSortAdapter<ItemType>
    extends BaseRadioAdapter<ItemType, EvmeLixSortItem<ItemType>>  {

    private final LayoutInflater layoutInflater;
    /**
     * -1 matches no row; the constructor replaces it with the position found for the given type.
     */
    private int checkedPosition = -1;

    public EvmeLixSortAdapter(Context context, List<EvmeLixSortItem<ItemType>> sortDialogItems,
        ItemType sortType) {
        super(context, R.layout.sort_item, sortDialogItems);
        layoutInflater = LayoutInflater.from(getContext());
        checkedPosition = getItemPositionByType(sortType);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows may be recycled, so every view below is reset for the current position.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.sort_item, parent, false);
        }

        TextView from = (TextView) convertView.findViewById(R.id.from_tv);
        TextView to = (TextView) convertView.findViewById(R.id.to_tv);
        View arrowTv = convertView.findViewById(R.id.arrow);
        RadioButton radioBtn = (RadioButton) convertView.findViewById(R.id.radio_btn);

        from.setText(getItem(position).getFrom());
        to.setText(getItem(position).getTo());
        // An item whose to label is the empty string resource hides the arrow; INVISIBLE keeps the
        // arrow's space in the layout, unlike GONE.
        arrowTv.setVisibility(getItem(position).getTo() == R.string.empty_string
            ? View.INVISIBLE : View.VISIBLE);
        // Set on every bind, so a recycled row never keeps another row's check.
        radioBtn.setChecked(position == checkedPosition);

        return convertView;
    }
}
