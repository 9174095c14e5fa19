/*
 * Spinner adapter that shows a list of strings, one text row per item, and colours the row at the
 * active position with the accent colour while every other row is black. Rows are inflated only
 * when no convertView is offered and are otherwise reused; setActivePosition stores the new index
 * and notifies the data set so the highlight is redrawn.
 */
package com.belnonex.evmelix.views.share_edit.spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;

import java.util.ArrayList;
import java.util.List;

public class ShareSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final LayoutInflater layoutInflater;
    private List<String> items = new ArrayList<>();
    /**
     * -1 matches no row, so nothing is highlighted until setActivePosition is called.
     */
    private int activePosition = -1;

    public ShareSpinnerAdapter(List<String> items, Context context) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.share_spinner_item, parent, false);
        }

        // Runs on reused rows too, so text and colour are reset each time instead of being left
        // over from an earlier item.
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText(items.get(position));
        highlightItem(position, textView);
        return convertView;
    }

    private void highlightItem(int position, TextView textView) {
        int color = activePosition == position ?
                ContextCompat.getColor(textView.getContext(), R.color.accent_color) : Color.BLACK;
        textView.setTextColor(color);
    }

    public void setActivePosition(int position) {
        activePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list passed to the constructor, not a copy.
     */
    public List<String> getItems() {
        return items;
    }
}
