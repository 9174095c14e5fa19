/*
 * Renders SortOption rows for the sort dialog, each with a title, subtitle, divider and radio
 * button. The checked row's index is computed once at construction from the given type. Later
 * changes to the list therefore do not move the check mark, and -1 leaves every row unchecked.
 */
package sort;


import com.belnonex.evmelix.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

public class SortOptionAdapter extends TypedListAdapter {
    private final LayoutInflater inflater;
    private int selectedIndex = -1;

    public SortOptionAdapter(Context context, List list, Object selectedType) {
        super(context, R.layout.sort_option_item, list);
        inflater = LayoutInflater.from(getContext());
        selectedIndex = indexOfType(selectedType);
    }

    @Override 
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled views are reused; every field is set again below, so no state from an earlier
        // row carries over.
        if (view == null) {
            view = inflater.inflate(R.layout.sort_option_item, viewGroup, false);
        }
        TextView titleView = (TextView) view.findViewById(R.id.sort_option_title);
        TextView subtitleView = (TextView) view.findViewById(R.id.subtitle);
        View dividerView = view.findViewById(R.id.divider);
        RadioButton radio = (RadioButton) view.findViewById(R.id.radio);
        titleView.setText(((SortOption) getItem(i)).getTitle());
        subtitleView.setText(((SortOption) getItem(i)).getSubtitle());
        // The divider stays visible unless the subtitle is empty_string; INVISIBLE still keeps its
        // space in the layout.
        dividerView.setVisibility(((SortOption) getItem(i)).getSubtitle() != R.string.empty_string ? View.VISIBLE : View.INVISIBLE);
        radio.setChecked(i == selectedIndex);
        return view;
    }
}
