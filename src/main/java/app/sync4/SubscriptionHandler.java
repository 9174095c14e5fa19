package app.sync4;

import io.reactivex.rxjava3.core.Single;
/**
 * Gives access to a subscription and is notified when it completes or fails.
 */
public interface SubscriptionHandler {
    /**
     * Gets the subscription.
     */
    public Single getSubscription();
    
    /**
     * Called when the subscription completes.
     */
    public void onComplete();
    
    /**
     * Called when the subscription fails.
     */
    public void onError(Throwable ex);
}
