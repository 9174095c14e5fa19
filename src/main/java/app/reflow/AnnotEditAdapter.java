/*
 * RecyclerView adapter that shows a fixed list of AnnotEditItem rows, each an icon and a title.
 * onCreateViewHolder inflates the row layout into a holder that caches both views.
 * onBindViewHolder delegates to bindItem, which fills those views from the item at that position
 * and tints both with the theme's foreground color.
 */
package app.reflow;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

import java.util.ArrayList;
import java.util.List;

import theme.AnnotEditTheme;

public class AnnotEditAdapter extends RecyclerView.Adapter<AnnotEditAdapter.AnnotEditViewHolder> {

    private final List<AnnotEditItem> items = new ArrayList<>();

    public AnnotEditAdapter(List<AnnotEditItem> items) {
        // Copies the caller's list into this adapter's own, so later additions or removals in the
        // caller's list do not change the rows.
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AnnotEditViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(AnnotEditViewHolder holder, int position) {
        AnnotEditItem item = items.get(position);
        AnnotEditViewHolder annotEditViewHolder = holder;
        annotEditViewHolder.icon.setImageResource(item.getIcon());
        annotEditViewHolder.title.setText(item.getTitle());
        // The theme is read from the icon's context on every bind. SRC_ATOP keeps the drawable's
        // alpha shape but replaces its colors, so the icon matches the title color.
        AnnotEditTheme colors = AnnotEditTheme.fromContext(holder.icon.getContext());
        holder.icon.setColorFilter(new PorterDuffColorFilter(colors.foregroundColor, PorterDuff.Mode.SRC_ATOP));
        holder.title.setTextColor(colors.foregroundColor);
    }

    @Override
    public AnnotEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnotEditViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reflow_annot_edit, parent, false));
    }

    public static class AnnotEditViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView icon;
        public final TextView title;

        public AnnotEditViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.title = itemView.findViewById(R.id.title);
        }
    }
}
