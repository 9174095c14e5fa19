/*
 * Names the three swipe directions and gives each one a lowercase text form through toString.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

public enum SwipeDirection {
    START, NEXT, PREVIOUS;

    @Override
    public String toString() {
        String value;
        switch (this) {
            case START:
                value = "start";
                break;
            case NEXT:
                value = "next";
                break;
            case PREVIOUS:
                value = "previous";
                break;
            // Reached only if a constant is added to the enum without a matching case here.
            default:
                value = "";
                break;
        }
        return value;
    }
}
