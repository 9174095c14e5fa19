/*
 * Shows a fixed list of search history items as RecyclerView rows, each displaying its search
 * pattern. Row taps go to a click action that ignores clicks until setItemClickAction replaces it.
 * Because each click listener reads the field when clicked, replacing the action also affects rows
 * bound earlier.
 */
package app.search.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.functional.impl.NoOpConsumer
import app.lifecycle2.ValueConsumer
import com.belnonex.evmelix.R

class SearchHistoryAdapter(
    private val items: List<SearchHistoryItem>
) : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    /**
     * The cast to this item type is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private var itemClickAction: ValueConsumer<SearchHistoryItem> = NoOpConsumer() as ValueConsumer<SearchHistoryItem>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.tvTitle.text = items[i].searchPattern

        // Captures the position i from bind time, so after items shift without a rebind, a tap
        // reports the item at the old index.
        holder.content.setOnClickListener {
            itemClickAction.accept(items[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_item, parent, false)
        val tvHistoryName: TextView = view.findViewById(R.id.tvHistoryName)
        return ViewHolder(view, tvHistoryName)
    }

    data class ViewHolder(val content: View, val tvTitle: TextView) : RecyclerView.ViewHolder(content)

    fun setItemClickAction(itemClickAction: ValueConsumer<SearchHistoryItem>) {
        this.itemClickAction = itemClickAction
    }
}
