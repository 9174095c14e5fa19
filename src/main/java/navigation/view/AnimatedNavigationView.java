/*
 * Shows the current view of a navigation model inside one FrameLayout and animates the change
 * whenever the model moves to another view. A NavigationController built from the ModelObserver
 * owns the model. Its listener handles each change as one of three cases: a first view appearing,
 * the last view closing, or a switch between two views. The enter and exit animation resource ids
 * come from the AnimationProvider. currentIndex is the shared state that records which model
 * position is on screen, the controller is started and stopped together with this view, and
 * transactions are refused while an animation runs.
 */
package navigation.view;


import com.belnonex.evmelix.R;
import navigation.Callback;
import navigation.ModelObserver;
import navigation.NavigationItem;
import navigation.ViewContainer;

import app.navigation3.ModelListener;
import app.navigation3.NavigationController;
import app.navigation3.NavigationModel;
import app.navigation6.Transaction;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.BaseNavigationView;
import com.dorrero.develop.navigationview.list.AnimationProvider;

import java.util.List;

public class AnimatedNavigationView extends BaseNavigationView {
    private final FrameLayout container3;
    private final NavigationController viewManager;
    private Animation inAnimation, outAnimation;
    private final AnimationProvider animationProvider;
    /**
     * Model position of the view on screen, or -1 when none is shown; onChanged compares it with
     * the model's target index to choose the animation.
     */
    private int currentIndex = -1;

    public AnimatedNavigationView(Context context,
                                  Object token,
                                  ViewContainer listener,
                                  NavigationView parent,
                                  ModelObserver modelObserver,
                                  AnimationProvider animationProvider) {
        super(context, token, listener, parent);

        // The layout must be inflated before findViewById, otherwise the container lookup would
        // return null.
        inflate(context, R.layout.animated_navigation_view, this);
        container3 = findViewById(R.id.container);

        // Each view gets its own controller, while the factory passes the same ModelObserver to
        // every view it creates.
        viewManager = new NavigationController(modelObserver);
        viewManager.setListener(viewManagerListener);

        this.animationProvider = animationProvider;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        viewManager.start();
        // After starting, the container is rebuilt to hold only the model's current view, with its
        // visibility following isStarted().
        syncContainerViews();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        viewManager.stop();
        // Both animations are cancelled before syncing, so no animation is left running on a view
        // that syncContainerViews may remove or hide.
        cancelAnimation(outAnimation);
        cancelAnimation(inAnimation);
        syncContainerViews();
    }

    /**
     * Returns true if the animation is absent, has not started or has already ended.
     */
    private boolean isAnimationFinished(Animation animation) {
        return animation == null || !animation.hasStarted() || animation.hasEnded();
    }

    private void cancelAnimation(Animation animation) {
        if (animation != null) {
            animation.cancel();
        }
    }

    private final ModelListener viewManagerListener = new ModelListener() {
        @Override
        public void onChanged(NavigationModel model) {
            // Cancelling a started Android animation fires its end callback, so the listeners
            // below set each view's final visibility and clear these fields before the new change
            // is handled.
            cancelAnimation(outAnimation);
            cancelAnimation(inAnimation);

            // Only the last-added child survives this call, so child 0 below is the view that was
            // on screen; children-changed listeners are notified right after.
            removeExtraViews();
            getChildrenChangedListener().onChildrenChanged(AnimatedNavigationView.this);

            View topView;

            //Step 1, check if any animation is needed:
            boolean animateShow, animateClose, animateSwitch;

            int oldPosition = currentIndex; //Previous index

            // If a view was shown and that single child is already the model's current view, only
            // the index is updated; no animation runs and the container is not refreshed.
            if (oldPosition != -1 &&
                    container3.getChildAt(0) == model.currentView) {
                currentIndex = model.views.indexOf(model.currentView);
                return; //Keep the same view without any animation
            }

            int newPosition = currentIndex; //Current index
            int childPosition =  model.views.indexOf(model.currentView); //Target index

            // Worked cases: currentIndex -1 with target 1 is a show; currentIndex 2 with target -1
            // sets both close and switch, and the else-if order picks close; 2 with target 0 is a
            // switch; both -1 gives no animation.
            animateShow = newPosition == -1 && childPosition != -1;
            animateClose = newPosition != -1 && childPosition == -1;
            animateSwitch = newPosition != -1 && newPosition != childPosition;

            if (animateShow) {
                topView = (View) viewManager.getModel().currentView;
                // The view may still be a child from an earlier sync, in which case it is only
                // made visible, since adding a view that already has a parent would throw.
                if (container3.indexOfChild(topView) == -1) {
                    container3.addView(topView);
                } else {
                    topView.setVisibility(VISIBLE);
                }

                inAnimation = AnimationUtils.loadAnimation(getContext(), animationProvider.singleViewAppearingAnimationResId());
                inAnimation.setAnimationListener(createEnterListener(topView, childPosition));
                topView.startAnimation(inAnimation);
            }
            else if(animateClose) {
                // After removeExtraViews this is the only child, the view that is leaving.
                topView = container3.getChildAt(0);

                outAnimation = AnimationUtils.loadAnimation(getContext(), animationProvider.singleViewDisappearsAnimationResId());
                outAnimation.setAnimationListener(createExitListener(topView));
                topView.startAnimation(outAnimation);
            }
            else if (animateSwitch) {
                View prevView = container3.getChildAt(0);

                topView = (View) viewManager.getModel().currentView;
                // The incoming view is added after the outgoing one, so the next removeExtraViews
                // keeps it as the surviving child.
                container3.addView(topView);

                // The provider receives the old and new positions, for example (2, 0), so the
                // chosen pair may depend on the direction of the move.
                AnimationBundle bundle = animationProvider.switchingBetweenViewsAnimationBundle(currentIndex, childPosition);

                // The bundle's exit id animates the outgoing view and its enter id the incoming
                // one.
                outAnimation = AnimationUtils.loadAnimation(getContext(), bundle.exitAnimationResId);
                inAnimation = AnimationUtils.loadAnimation(getContext(), bundle.enterAnimationResId);

                outAnimation.setAnimationListener(createExitListener(prevView));
                inAnimation.setAnimationListener(createEnterListener(topView, childPosition));

                // Both animations start together; each listener later updates only its own view
                // and its own field.
                prevView.startAnimation(outAnimation);
                topView.startAnimation(inAnimation);
            }

            // The index is recorded before the animations end, so a change arriving mid-animation
            // is compared with the target rather than with the view still animating out.
            currentIndex = childPosition;

            getContainer().refresh();
        }

        private Animation.AnimationListener createEnterListener(View topView, int childPosition) {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {
                    // The controller is asked to prepare the target position as soon as its enter
                    // animation begins.
                    viewManager.prepareView(childPosition);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //Only set this View to Visible after performing animation
                    topView.setVisibility(isStarted() ? VISIBLE : GONE);

                    // If the view was stopped before the animation ended, the incoming view ends
                    // GONE and navigateTo is skipped.
                    if (isStarted()) {
                        viewManager.navigateTo(childPosition);
                    }
                    // Clearing the field lets beginTransaction hand out real transactions again.
                    inAnimation = null;
                }
            };
        }

        private Animation.AnimationListener createExitListener(View prevView) {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    //Hide this View after running the animation
                    prevView.setVisibility(GONE);
                    outAnimation = null;
                }
            };
        }
    };

    private void removeExtraViews() {
        // Removal starts at index 0, so the last-added child remains; with 3 children two are
        // removed, and with 0 or 1 none are.
        while(container3.getChildCount() - 1 > 0) { //Always keep the top view
            container3.removeViewAt(0);
        }
    }

    private void syncContainerViews() {
        View topView = (View) viewManager.getModel().currentView;

        //Remove extra views you might not need
        for(int i = 0; i < container3.getChildCount(); ++i) {
            if(container3.getChildAt(i) != topView) {
                container3.removeViewAt(i);
                // Stepping i back re-checks the child that shifted into the removed slot; for
                // example, children [A, top, B] end as [top].
                --i;
            }
        }
        // With no current view, the container ends up empty.
        if(topView != null) {
            if (container3.indexOfChild(topView) == -1) {
                container3.addView(topView);
            }

            topView.setVisibility(isStarted() ? VISIBLE : GONE);
        }
    }

    @Override
    public Transaction beginTransaction() {
        // While either animation is still running, Transaction.empty() is returned, so navigation
        // requested mid-animation does not reach the controller.
        return isAnimationFinished(outAnimation) && isAnimationFinished(inAnimation) ?
                viewManager.createTransaction() :
                Transaction.empty();
    }

    @Override
    public List<NavigationView> getViews() {
        return viewManager.getModel().views;
    }

    @Override
    public void getCurrentView(NavigationItem receiver, Callback onCannotFind) {
        NavigationView currentView = viewManager.getModel().currentView;
        if(currentView != null) {
            // Exactly one of the two callbacks runs on each call.
            receiver.accept(currentView);
        } else {
            onCannotFind.call();
        }
    }

    @Override
    public NavigationView findCurrentView() {
        return viewManager.getModel().currentView;
    }

    @Override
    public NavigationView findViewWithToken(Object token) {
        // Scans in model order and returns the first view whose token equals the given one, or
        // null if none does.
        for (NavigationView navigationView : (List<NavigationView>) viewManager.getModel().views) {
            if (navigationView.getToken().equals(token)) {
                return navigationView;
            }
        }
        return null;
    }

    @Override
    public boolean viewWithTokenExists(Object token) {
        return findViewWithToken(token) != null;
    }
}
