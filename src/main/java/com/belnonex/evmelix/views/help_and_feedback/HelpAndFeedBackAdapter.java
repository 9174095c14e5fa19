/*
 * RecyclerView adapter that shows help rows as a title plus an optional subtitle. A click on a row
 * passes that row's HelpAndFeedBackInfo to the given ParamAction.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

import java.util.List;

public class HelpAndFeedBackAdapter extends RecyclerView.Adapter<HelpAndFeedBackAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference. Changing it later needs a matching notify call, or
     * the rows go out of sync.
     */
    private final List<HelpAndFeedBackInfo> helpAndFeedBackInfo;
    private final ParamAction<HelpAndFeedBackInfo> paramAction;

    public HelpAndFeedBackAdapter(List<HelpAndFeedBackInfo> helpAndFeedBackInfo, ParamAction<HelpAndFeedBackInfo> paramAction) {
        this.helpAndFeedBackInfo = helpAndFeedBackInfo;
        this.paramAction = paramAction;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_help_and_feed_back, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(helpAndFeedBackInfo.get(position).title);
        holder.tvSubTitle.setText(helpAndFeedBackInfo.get(position).subTitle);

        // Empty or null subtitles collapse the view. For example, "" leaves only the title, and
        // "1.8.0" shows two lines. Visibility is set both ways because holders are recycled.
        if (TextUtils.isEmpty(helpAndFeedBackInfo.get(position).subTitle)) {
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return helpAndFeedBackInfo.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvTitle;
        public final TextView tvSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);

            // One listener per holder, set at creation. It finds its row at click time rather than
            // capturing a position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION happens while an item is being removed or before layout
                    // completes; such clicks are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    paramAction.execute(helpAndFeedBackInfo.get(position));
                }
            });
        }
    }
}
