/*
 * Shows search history patterns in a RecyclerView, one row per item, and passes the pattern of a
 * tapped row to a click action. The root of each inflated row is the clickable content. The action
 * is read when the click happens, so replacing it through setOnItemClickAction also affects rows
 * that are already bound.
 */
package com.belnonex.evmelix.views.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.interfaces.actions.ParamAction
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullParamAction

class SearchHistoryListAdapter(val items: List<SearchHistoryItem>) : RecyclerView.Adapter<SearchHistoryListAdapter.ViewHolder>() {
    /**
     * Clicks go to NullParamAction until setOnItemClickAction supplies a real action.
     */
    private var itemClickAction: ParamAction<String> = NullParamAction()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = items[position].searchPattern
        holder.content.setOnClickListener {
            // Uses the position captured when the row was bound.
            itemClickAction.execute(items[position].searchPattern)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_search_history_item, parent, false)
        // The inflated root serves as both the holder's itemView and the click target.
        return ViewHolder(view, view.findViewById(com.belnonex.evmelix.R.id.tvTitle))
    }

    fun setOnItemClickAction(itemClickAction: ParamAction<String>) {
        this.itemClickAction = itemClickAction
    }

    data class ViewHolder(
        val content: View,
        val tvTitle: TextView
    ) : RecyclerView.ViewHolder(content)
}
