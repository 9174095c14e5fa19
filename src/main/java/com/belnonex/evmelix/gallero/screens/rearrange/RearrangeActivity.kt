/*
 * Shows a list of pictures that the user reorders by dragging, while a view model reached through
 * RearrangeView saves the order. Drags go to onItemMoved. The view model's effects come back
 * through onEffectReceived to fill the adapter, report an error or close the screen, and its state
 * drives the progress bar.
 */
package com.belnonex.evmelix.gallero.screens.rearrange

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.ItemTouchHelper
import app.activity3.Action2
import app.activity3.BaseViewModelActivity
import app.activity3.State
import app.binding2.ListLayoutBinding
import app.rearrange.adapter.RearrangeAdapter
import app.rearrange.adapter.RearrangeTouchCallback
import app.rearrange.ui.RearrangeState
import app.rearrange.ui.RearrangeView
import app.rearrange.ui.RearrangeViewModelFactory
import app.search3.resolveSearchCategory
import com.belnonex.evmelix.R

class RearrangeActivity : BaseViewModelActivity<RearrangePresenter>() {

    private val presenter: RearrangeViewModelFactory by lazy { resolveSearchCategory().navigatorComponent }
    private val adapter: RearrangeAdapter by lazy { RearrangeAdapter() }

    override val binding: ListLayoutBinding by lazy {
        ListLayoutBinding.inflate(layoutInflater)
    }

    override val viewModelFactory: RearrangeViewModelFactory
        get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        setupToolbar()
        setupList()
    }

    override fun onStart() {
        super.onStart()
        (stateViewModel as RearrangeView).onStart()
    }

    override fun onEffectReceived(effect: Action2) {
        handleAction(effect as RearrangeAction)
    }

    override fun onEventReceived(event: State) {
        renderProgress(event as RearrangeState)
    }

    private fun registerBackCallback() {
        // Enabled from the start, so back never closes the screen directly: refresh sets the
        // Finished effect in RearrangePresenter, and handleAction then calls finish.
        onBackPressedDispatcher.addCallback(this, true) {
            (stateViewModel as RearrangeView).refresh()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.rearrangeTitle)
    }

    private fun setupList() {
        // Each drag step reports adapter positions; the presenter swaps both pictures in the
        // repository, reloads, and sends the list back as PicturesLoaded.
        val touchCallback = RearrangeTouchCallback((stateViewModel as RearrangeView)::onItemMoved)
        ItemTouchHelper(touchCallback).attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
    }

    protected fun handleAction(action: RearrangeAction) {
        // Used as an expression without else, so every RearrangeAction subtype needs a branch
        // here.
        return when (action) {
            is RearrangeAction.PicturesLoaded -> {
                // Items carry 1-based positions from the presenter, so the third picture gets 3.
                adapter.setItems(action.items)
            }
            is RearrangeAction.ErrorOccurred -> {
                showMessageResource(R.string.rearrangeError)
            }
            RearrangeAction.Finished -> {
                finish()
            }
        }
    }

    protected fun renderProgress(state: RearrangeState) {
        // processing is set from a reported move until its reload or error arrives; the first load
        // in onStart leaves it unset.
        binding.progressBar.visibility =
            if (state.processing) View.VISIBLE else View.GONE
    }
}
