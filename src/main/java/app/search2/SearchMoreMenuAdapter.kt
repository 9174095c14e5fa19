/*
 * Shows a list of more-menu items in a RecyclerView, using the layout resource id as the view
 * type. Every item is an Action, which maps to the icon-text layout; the separator layout also has
 * a holder, which binds nothing. Action holders set the icon and title and pass taps to
 * onItemClick. Holders capture the callback when they are bound, so a later change to onItemClick
 * only reaches rows bound after it.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belnonex.evmelix.R
import app.databinding.IconTextBinding
import app.databinding.SeparatorBinding

class SearchMoreMenuAdapter(private val items: List<SearchMoreMenuItem>) :
    RecyclerView.Adapter<SearchMoreMenuAdapter.SearchMoreViewHolder>(){

        var onItemClick: ((SearchMoreMenuItem.Action) -> Unit) = {}

        override fun getItemCount(): Int = items.size

        /**
         * Returning the layout id lets onCreateViewHolder inflate it directly; the when covers
         * every subtype of the sealed interface.
         */
        override fun getItemViewType(position: Int): Int = when (items[position]) {
                is SearchMoreMenuItem.Action -> R.layout.icon_text
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMoreViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val rootView =
                layoutInflater.inflate(viewType, parent, false)

            return when (viewType) {
                R.layout.separator -> SearchMoreViewHolder.PlaceholderViewHolder(SeparatorBinding.bind(rootView))
                R.layout.icon_text -> SearchMoreViewHolder.ActionViewHolder(IconTextBinding.bind(rootView))
                else -> {
                    // Any layout id other than the two handled here throws at once.
                    throw RuntimeException("unexpected viewType")
                }
            }
        }

        override fun onBindViewHolder(holder: SearchMoreViewHolder, position: Int) {
            when (holder) {
                is SearchMoreViewHolder.ActionViewHolder -> holder.bind2(
                        items[position] as SearchMoreMenuItem.Action, onItemClick
                )
                is SearchMoreViewHolder.PlaceholderViewHolder -> {
                     // do nothing
                }
            }
        }

    sealed class SearchMoreViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        class ActionViewHolder(private val binding: IconTextBinding) : SearchMoreViewHolder(binding) {

            fun bind2(item: SearchMoreMenuItem.Action, onItemClick: ((SearchMoreMenuItem.Action) -> Unit)) {
                    binding.icon.setImageResource(item.iconRes)
                    binding.label.setText(item.titleRes)
                    binding.root.setOnClickListener {
                            onItemClick(item)
                    }
            }

        }

        class PlaceholderViewHolder(binding: SeparatorBinding) : SearchMoreViewHolder(binding)

    }

}
