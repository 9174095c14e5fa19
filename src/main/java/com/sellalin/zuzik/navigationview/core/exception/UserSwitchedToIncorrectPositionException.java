/*
 * Unchecked exception for a switch to a position outside the view range, quoting the position and
 * the view count.
 */
package com.sellalin.zuzik.navigationview.core.exception;

public class UserSwitchedToIncorrectPositionException extends RuntimeException {
    public UserSwitchedToIncorrectPositionException(int position, int views) {
        super(String.format("Attempt switch to position %s while views count is %s", position, views));
    }
}
