/*
 * Holds a title row's view for a RecyclerView; it has no binding logic.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TitleItemViewHolder extends RecyclerView.ViewHolder {
    public TitleItemViewHolder(View itemView) {
        super(itemView);
    }
}
