package app.fileinfo2;

import app.ui.blink.ViewBlinker;

/**
 * A screen that owns the blinking surfaces of the views it hosts.
 */
public interface SubscriptionOwner {
    ViewBlinker getSubscriptions();
}
