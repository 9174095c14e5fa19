/*
 * Error thrown for calls made off the UI thread; it carries no message.
 */
package com.belnonex.evmelix.core.upload;

public class ThisMethodShouldBeCalledOnlyFromUIThreadError extends java.lang.Error {
    private static final long serialVersionUID = 1;

}
