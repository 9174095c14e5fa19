package com.dorrero.develop.passwordprotectionsdk.activity.callback;

/**
 * ActivityLifecycleCallbacks that do nothing
 */

public class NullActivityLifecycleCallbacks extends ActivityLifecycleCallbacksAdapter {
}
