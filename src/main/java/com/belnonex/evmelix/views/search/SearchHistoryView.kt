/*
 * Shows the recent-search list from a SearchHistoryModel and forwards user actions back to it.
 * Attaching to the window starts the model, subscribes to its state and triggers a reload.
 * Detaching stops the model and drops the subscription. Each state rebuilds the adapter and shows
 * or hides the title and the clear text.
 */
package com.belnonex.evmelix.views.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity2.ActivityComponentCache
import app.databinding.RecyclerScrollBinding
import app.functional.impl.NoOpConsumer
import app.lifecycle2.ValueConsumer
import app.search.history.SearchHistoryAdapter
import app.search.history.SearchHistoryItem
import com.belnonex.evmelix.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SearchHistoryView : FrameLayout {

    /**
     * The injection in the constructor must set this before any click or window attach, or the
     * lateinit access throws.
     */
    lateinit var model: SearchHistoryModel

    private val disposables = CompositeDisposable()
    private var onItemClickAction: ValueConsumer<SearchHistoryItem> = NoOpConsumer() as ValueConsumer<SearchHistoryItem>
    private val binding = RecyclerScrollBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The context must be a FragmentActivity; any other context fails this cast.
        ActivityComponentCache.getCachedComponent(context as FragmentActivity).inject(this)
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        with(binding) {
            list.layoutManager = LinearLayoutManager(context)
            list.setHasFixedSize(true)
            detailText.setOnClickListener {
                model.clearRequests.onNext(Any())
            }
        }
    }

    private fun observeState(states: Observable<SearchHistoryModel.State>): Disposable {
        return states.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A new adapter is built for each state and takes the click action that is
                    // current at that moment, so an action set later applies only from the next
                    // state.
                    binding.list.adapter = SearchHistoryAdapter(it.items).apply {
                        setItemClickAction(onItemClickAction)
                    }
                    binding.detailText.visibility = if (it.items.isEmpty()) View.GONE else View.VISIBLE
                    binding.titleText.visibility = if (it.items.isEmpty()) View.GONE else View.VISIBLE
                    binding.titleText.text = resources.getQuantityString(R.plurals.item_recent_search_title, it.items.size, it.items.size)
                }
    }

    fun saveSearchPattern(pattern: String) {
        // The current time becomes the item's creation date, which the model uses to sort newest
        // first.
        model.addItem(SearchHistoryItem(pattern, System.currentTimeMillis()))
    }

    fun clearHistory() {
        // Only sends a reload signal to the model; clear requests come from the detailText click
        // in setupViews.
        model.reloadTrigger.onNext(Any())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onStart runs first so the model's pipelines exist when the reload signal is pushed at
        // the end.
        model.onStart()
        disposables.add(observeState(model.state))
        model.reloadTrigger.onNext(Any())
    }

    override fun onDetachedFromWindow() {
        model.onStop()
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setOnItemClickAction(action: ValueConsumer<SearchHistoryItem>?) {
        onItemClickAction = action ?: NoOpConsumer() as ValueConsumer<SearchHistoryItem>
    }
}
