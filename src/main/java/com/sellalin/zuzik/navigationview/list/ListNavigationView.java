/*
 * Shows one child navigation view at a time out of an ordered list held by a NavigationModel, and
 * animates the change whenever the model reports a new state. The model's listener trims the
 * FrameLayout down to its topmost child. It then decides whether the screen went from no view to a
 * view, from a view to none, or from one position to another, and starts the animations the
 * AnimationProvider names for that case. Animation listeners report the switch back to the model
 * when it starts and ends, and clear the animation fields. While either animation runs,
 * beginTransaction hands out an empty transaction, and start and stop rebuild the children to
 * match the model's current view.
 */
package com.sellalin.zuzik.navigationview.list;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.belnonex.evmelix.R;
import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.sellalin.zuzik.navigationview.core.model.NavigationModel;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelListener;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelState;
import com.sellalin.zuzik.navigationview.core.transaction.Transaction;
import com.sellalin.zuzik.navigationview.core.view.CompositeNavigationView;

import java.util.List;

public class ListNavigationView extends CompositeNavigationView {

    /**
     * Holds the child views and which one is current; state changes reach the layout through the
     * listener attached in the constructor.
     */
    private final NavigationModel<NavigationView> model;
    private final FrameLayout frameLayout;
    private final AnimationProvider animationProvider;
    /**
     * Running animations, or null once they end; beginTransaction reads both to decide whether a
     * switch is still in progress.
     */
    private Animation oldViewAnimationOrNull;
    private Animation newViewAnimationOrNull;
    /**
     * Index in the model's views of the view last shown, or -1 when none; it is written only at
     * the end of onUpdate, so the handlers still see the previous index.
     */
    private int currentViewPosition = -1;
    private final NavigationModelListener<NavigationView> listener = new NavigationModelListener<NavigationView>() {

        @Override
        public void onUpdate(NavigationModelState<NavigationView> state) {
            // Cancelling first finishes any switch still running; Android calls onAnimationEnd on
            // cancel, so the old view is hidden and the fields are cleared before the layout
            // changes.
            cancelAnimation(oldViewAnimationOrNull);
            cancelAnimation(newViewAnimationOrNull);
            // Leaves only the last-added child, which is the view the previous update put on top.
            removeAllNonTopViews();
            getChildrenChangedListener().onChildrenChanged(ListNavigationView.this);
            // The shown view is still current, perhaps at a new index after the list changed, so
            // only the stored index is refreshed and nothing animates.
            if (currentViewPosition != -1 && frameLayout.getChildAt(0) == state.currentViewOrNull) {
                currentViewPosition = state.views.indexOf(state.currentViewOrNull);
                return;
            }
            // Example: old 2 and new 0 make only wasSomeBecomeAnother true; old 1 and new -1 make
            // both wasAnyBecomeEmpty and wasSomeBecomeAnother true, and the else-if order picks
            // the disappearing case. Equal positions match no branch.
            final int oldViewPosition = currentViewPosition;
            final int newViewPosition = state.views.indexOf(state.currentViewOrNull);
            final boolean wasEmptyBecomeAny = oldViewPosition == -1 && newViewPosition != -1;
            final boolean wasAnyBecomeEmpty = oldViewPosition != -1 && newViewPosition == -1;
            final boolean wasSomeBecomeAnother = oldViewPosition != -1 && oldViewPosition != newViewPosition;
            if (wasEmptyBecomeAny) {
                handleWasEmptyBecomeAny(newViewPosition);
            } else if (wasAnyBecomeEmpty) {
                handleWasAnyBecomeEmpty();
            } else if (wasSomeBecomeAnother) {
                handleWasSomeBecomeAnother(newViewPosition);
            }
            // Recorded after the handlers so handleWasSomeBecomeAnother can pass the previous
            // index to the provider.
            currentViewPosition = newViewPosition;
        }

        // Animates the new current view in alone, and passes its position on to the model
        // callbacks fired by the animation listener.
        private void handleWasEmptyBecomeAny(int newViewPosition) {
            final NavigationView newView = model.getState().currentViewOrNull;
            // The view is added on top of child 0, so the new view animates over the old one; a
            // view hidden by a close is still child 0 and is shown again instead.
            if (frameLayout.indexOfChild((View) newView) == -1) {
                frameLayout.addView((View)newView);
            } else {
                ((View) newView).setVisibility(VISIBLE);
            }

            newViewAnimationOrNull = AnimationUtils.loadAnimation(getContext(),
                    animationProvider.singleViewAppearingAnimationResId());

            newViewAnimationOrNull.setAnimationListener(createNewViewAnimationListener((View)newView, newViewPosition));
            ((View)newView).startAnimation(newViewAnimationOrNull);
        }

        // Animates the single remaining child out; at the end it is only hidden, not removed, so
        // it stays as child 0 until a later update trims or reuses it.
        private void handleWasAnyBecomeEmpty() {
            final View oldView = frameLayout.getChildAt(0);

            oldViewAnimationOrNull = AnimationUtils.loadAnimation(getContext(),
                    animationProvider.singleViewDisappearsAnimationResId());
            oldViewAnimationOrNull.setAnimationListener(createOldViewAnimationListener(oldView));
            oldView.startAnimation(oldViewAnimationOrNull);
        }

        private void handleWasSomeBecomeAnother(int newViewPosition) {
            // After the trim, child 0 is the view being left; the new view is added above it, so
            // the layout holds two children during the switch and the next update drops the old
            // one.
            final View oldView = frameLayout.getChildAt(0);
            final NavigationView newView = model.getState().currentViewOrNull;
            frameLayout.addView((View)newView);

            // currentViewPosition still holds the old index here, so the provider receives (old,
            // new), for example (2, 0).
            final AnimationBundle bundle =
                    animationProvider.switchingBetweenViewsAnimationBundle(currentViewPosition, newViewPosition);
            oldViewAnimationOrNull = AnimationUtils.loadAnimation(getContext(),
                    bundle.oldViewAnimationResId);
            newViewAnimationOrNull = AnimationUtils.loadAnimation(getContext(),
                    bundle.newViewAnimationResId);

            oldViewAnimationOrNull.setAnimationListener(createOldViewAnimationListener(oldView));
            newViewAnimationOrNull.setAnimationListener(createNewViewAnimationListener(((View) newView), newViewPosition));
            oldView.startAnimation(oldViewAnimationOrNull);
            ((View)newView).startAnimation(newViewAnimationOrNull);
        }

        // Hides the old view and clears the field so beginTransaction no longer treats the switch
        // as running; this also runs when the animation is cancelled.
        private Animation.AnimationListener createOldViewAnimationListener(final View oldView) {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    oldView.setVisibility(GONE);
                    oldViewAnimationOrNull = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
        }

        // Tells the model that the switch began when the animation starts, and that it finished
        // when the animation ends.
        private Animation.AnimationListener createNewViewAnimationListener(final View newView, final int newViewPosition) {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    model.onStartSwitchingToPosition(newViewPosition);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // If isStarted() is false when the animation ends, the new view is left hidden
                    // and onSwitchedToPosition is never called.
                    newView.setVisibility(isStarted() ? VISIBLE : GONE);
                    if (isStarted()) {
                        model.onSwitchedToPosition(newViewPosition);
                    }
                    newViewAnimationOrNull = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
        }

    };

    public ListNavigationView(Context context,
                              Object token,
                              NavigationViewContainer container,
                              NavigationView parent,
                              NavigationViewHistoryStrategy strategy,
                              AnimationProvider animationProvider) {
        // The layout is inflated before findViewById so frameLayout can be found, and the listener
        // is attached only after both frameLayout and model are assigned.
        super(context, token, container, parent);

        inflate(context, R.layout.view_list_navigation, this);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        model = new NavigationModel<>(strategy);
        model.setListener(listener);

        this.animationProvider = animationProvider;
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // The model is started before validation, so the layout is rebuilt from its current state
        // and the current view is shown if isStarted() now holds.
        model.start();
        validateViewsWithState();
    }

    @Override
    protected void doOnStop() {
        super.doOnStop();
        // Animations are cancelled before validation so their end callbacks run first; validation
        // then drops every other child and hides the current view when isStarted() is false.
        model.stop();
        cancelAnimation(oldViewAnimationOrNull);
        cancelAnimation(newViewAnimationOrNull);
        validateViewsWithState();
    }

    /**
     * Accepts null, because the fields are null whenever no animation runs.
     */
    private void cancelAnimation(Animation animation) {
        if (animation != null) {
            animation.cancel();
        }
    }

    // Проверка на то, не забыли ли удалить скомпрометированный View из FrameLayout.
    private void validateViewsWithState() {
        // Example: with children [A, B] and B current, A at index 0 is removed and i steps back to
        // -1 and then 0, where B now sits and is kept. Without i-- the child shifted into index i
        // would be skipped.
        final View currentView = (View)model.getState().currentViewOrNull;
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            if (frameLayout.getChildAt(i) != currentView) {
                frameLayout.removeViewAt(i);
                i--;
            }
        }
        // With no current view, every child is gone after the loop; otherwise the current view is
        // re-added if it is missing.
        if (currentView != null) {
            if (frameLayout.indexOfChild(currentView) == -1) {
                frameLayout.addView(currentView);
            }
            currentView.setVisibility(isStarted() ? VISIBLE : GONE);
        }
    }

    private void removeAllNonTopViews() {
        // Removes getChildCount() - 1 views, always from index 0, so the last child survives; with
        // 3 children i runs 2 then 1, removing two. Zero or one child removes nothing.
        for (int i = frameLayout.getChildCount() - 1; i > 0; i--) {
            frameLayout.removeViewAt(0);
        }
    }

    private boolean animationNotActive(Animation animation) {
        // Treats an animation as idle when it is absent, created but not yet started, or finished.
        return animation == null || !animation.hasStarted() || animation.hasEnded();
    }

    @Override
    public List<NavigationView> getViews() {
        return model.getState().views;
    }

    @Override
    public NavigationView findCurrentView() {
        return model.getState().currentViewOrNull;
    }

    @Override
    public void getCurrentView(ParamAction<NavigationView> onCurrentView, Action onNoView) {
        // Runs exactly one of the two callbacks, chosen by whether the model has a current view.
        final NavigationView currentViewOrNull = model.getState().currentViewOrNull;
        if (currentViewOrNull != null) {
            onCurrentView.execute(currentViewOrNull);
        } else {
            onNoView.execute();
        }
    }

    @Override
    public NavigationView findViewWithToken(Object token) {
        // Scans the views in order, returns the first whose token equals the argument, and returns
        // null when none match.
        for (NavigationView view : model.getState().views) {
            if (view.getToken().equals(token)) {
                return view;
            }
        }
        return null;
    }

    @Override
    public boolean viewWithTokenExists(Object token) {
        return findViewWithToken(token) != null;
    }

    @Override
    public Transaction beginTransaction() {
        // While either animation is still running, callers get Transaction.empty() instead of a
        // transaction on the model.
        return animationNotActive(oldViewAnimationOrNull) &&
                animationNotActive(newViewAnimationOrNull) ?
                model.beginTransaction() :
                Transaction.empty();
    }
}
