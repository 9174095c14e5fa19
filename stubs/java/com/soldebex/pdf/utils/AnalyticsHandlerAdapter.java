// Stand-in for the PDF SDK's com.soldebex.pdf.utils.AnalyticsHandlerAdapter (the PDF SDK is not in the
// build): where the SDK reports exceptions. With no analytics handler set, they are printed.
package com.soldebex.pdf.utils;

public class AnalyticsHandlerAdapter {
    private static final AnalyticsHandlerAdapter INSTANCE = new AnalyticsHandlerAdapter();

    public static AnalyticsHandlerAdapter getInstance() {
        return INSTANCE;
    }

    public void sendException(Exception e) {
        e.printStackTrace();
    }
}
