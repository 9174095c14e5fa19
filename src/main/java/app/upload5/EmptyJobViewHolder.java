/*
 * Wraps an item view for RecyclerView without any binding, so the view is shown as inflated.
 */
package app.upload5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyJobViewHolder extends RecyclerView.ViewHolder {
    public EmptyJobViewHolder(View itemView) {
        super(itemView);
    }
}
