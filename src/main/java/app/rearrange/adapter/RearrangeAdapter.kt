package app.rearrange.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnonex.evmelix.R

/**
 * The rearrange screen's list: one row per page, in the order the presenter last loaded.
 */
class RearrangeAdapter : RecyclerView.Adapter<RearrangeAdapter.PageHolder>() {

    private val items = mutableListOf<RearrangeItem>()

    /** Replaces the whole list with the pages in their new order. */
    fun setItems(items: List<RearrangeItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        return PageHolder(textView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Pages are counted from one, as the gallery's page indicator does.
        holder.label.text = holder.label.context.getString(R.string.rearrangePageLabel, items[position].position + 1)
    }

    override fun getItemCount() = items.size

    class PageHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
