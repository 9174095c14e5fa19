/*
 * Unchecked exception for an insert position outside the current view count, with both numbers in
 * its message.
 */
package com.sellalin.zuzik.navigationview.core.exception;

public class AddViewToIncorrectPositionException extends RuntimeException {
    public AddViewToIncorrectPositionException(int position, int views) {
        super(String.format("Attempt to add view in position %s while views count is %s", position, views));
    }
}
