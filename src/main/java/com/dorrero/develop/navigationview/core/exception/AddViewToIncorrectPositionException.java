/*
 * Runtime exception whose message reports a rejected insertion position together with the number
 * of views present at that time.
 */
package com.dorrero.develop.navigationview.core.exception;

public class AddViewToIncorrectPositionException extends RuntimeException {

    public AddViewToIncorrectPositionException(int position, int viewsCount) {
            super(String.format("Attempt to add view in position %s while views count is %s", position, viewsCount));
        }
}
