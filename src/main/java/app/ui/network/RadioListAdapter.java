/*
 * Shows each NetworkOption as a row with its label and a radio button. The button is checked only
 * for the row whose type matched the selected type at construction.
 */
package app.ui.network;


import com.belnonex.evmelix.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import sort.TypedListAdapter;

public class RadioListAdapter extends TypedListAdapter {

    private final LayoutInflater inflater;
    private final int selectedIndex;

    public RadioListAdapter(Context context,
                            List items,
                            Object selectedType) {
        super(context, R.layout.radio_list_item, items);
        inflater = LayoutInflater.from(getContext());
        // Computed once from the items passed in; the adapter never updates it afterwards.
        selectedIndex = indexOfType(selectedType);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every bound field is set again below, including unchecking the
        // buttons of rows that are not selected.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.radio_list_item, parent, false);
        }

        TextView titleLabel = convertView.findViewById(R.id.titleLabel);
        RadioButton radioButton = convertView.findViewById(R.id.radioButton);

        // Every item must be a NetworkOption, or this cast throws.
        titleLabel.setText(((NetworkOption) getItem(position)).label);
        radioButton.setChecked(position == selectedIndex);

        return convertView;
    }
}
