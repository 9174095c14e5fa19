/*
 * Stores the SafeTaskRunner, unchanged, in WebViewActivity's sslErrorDialogs field.
 */
package com.belnonex.evmelix.activity;

import task.runner.SafeTaskRunner;

public abstract class WebViewActivityInjector {


    @SuppressWarnings("ConstantConditions")
    public static void injectSslErrorDialogs(WebViewActivity webViewActivity, SafeTaskRunner sslErrorDialogs) {
        webViewActivity.sslErrorDialogs = sslErrorDialogs;
    }

}
