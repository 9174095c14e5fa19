package com.belnonex.evmelix.gallero.screens.rearrange

import app.activity3.BasePresenter
import app.di.core.PictureRepository
import app.image4.Picture
import app.rearrange.adapter.RearrangeItem
import app.rearrange.ui.RearrangeState
import app.rearrange.ui.RearrangeView
import app.util.addDisposable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import views2.NavigationView2

class RearrangePresenter(
    private val pictureRepository: PictureRepository,
    private val eventTracker: NavigationView2
) : BasePresenter<RearrangeState>(RearrangeState(), eventTracker),
    RearrangeView {

    override fun resetToIdle() {
        updateState(::withIdleState)
    }

    override fun onEffectHandled() = resetToIdle()

    override fun refresh() {
        // Refresh closes the drawer and emits Finished, which makes the activity call finish().
        eventTracker.closeDrawer()
        updateState(::toFinishedState)
    }

    override fun onItemMoved(from: Int, to: Int) {
        eventTracker.openDrawer()
        updateState(::withLoadingState)
        // The swap runs first and the reload only after it completes, so the list shown always
        // reflects the saved order. One thread runs the moves in the order they were reported.
        val disposable = createMoveCompletable(from, to)
            .andThen(loadPictures())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::applyPictures, ::handleError)
        disposables.addDisposable(disposable)
    }

    override fun onStart() {
        val disposable = loadPictures()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::applyPictures, ::handleError)
        disposables.addDisposable(disposable)
    }

    private fun loadPictures(): Single<List<Picture>> {
        return Single.fromCallable(this::fetchPictures)
    }

    private fun fetchPictures(): List<Picture> {
        return pictureRepository.getAllPictures()
    }

    private fun createMoveCompletable(from: Int, to: Int): Completable {
        return Completable.fromCallable { movePicture(from, to) }
    }

    private fun movePicture(from: Int, to: Int) {
        // Indices come from the adapter positions, which already show the moves reported before, so
        // they are resolved against the saved order, not against a list whose reload may not have
        // arrived yet; an index outside it throws, and the error reaches handleError through the
        // Completable.
        val pictures = fetchPictures()
        pictureRepository.swapPictures(pictures[from].id, pictures[to].id)
    }

    private fun applyPictures(pictures: List<Picture>) {
        // Positions are numbered from 1, so the first picture gets 1, not 0.
        val items = pictures.mapIndexed { index, picture ->
            RearrangeItem(picture, index + 1)
        }
        updateState { withPictures(items, this) }
    }

    private fun handleError(error: Throwable) {
        updateState { withError(error, this) }
    }

    private fun withError(
        error: Throwable,
        state: RearrangeState
    ): RearrangeState {
        // Clearing processing here hides the progress bar on failure, just as a successful load
        // does.
        return state.copy(
            processing = false,
            event = RearrangeAction.ErrorOccurred(error)
        )
    }

    private fun withIdleState(state: RearrangeState): RearrangeState {
        // Dropping the action stops an action that was already handled from being emitted again.
        return state.copy(event = null)
    }

    private fun withLoadingState(state: RearrangeState): RearrangeState {
        return state.copy(processing = true)
    }

    private fun withPictures(
        items: List<RearrangeItem>,
        state: RearrangeState
    ): RearrangeState {
        val action = RearrangeAction.PicturesLoaded(items)
        return state.copy(processing = false, event = action)
    }

    private fun toFinishedState(state: RearrangeState): RearrangeState {
        return state.copy(event = RearrangeAction.Finished)
    }
}
