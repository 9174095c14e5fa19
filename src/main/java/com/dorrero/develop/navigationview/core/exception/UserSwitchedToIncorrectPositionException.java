/*
 * Runtime exception whose message reports a requested switch position alongside the number of
 * views present.
 */
package com.dorrero.develop.navigationview.core.exception;

public class UserSwitchedToIncorrectPositionException extends RuntimeException {

    public UserSwitchedToIncorrectPositionException(int position, int viewsCount) {
        super(String.format("Attempt switch to position %s while views count is %s", position, viewsCount));
    }
}
