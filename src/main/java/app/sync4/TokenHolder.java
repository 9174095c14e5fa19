package app.sync4;

import app.task3.NameSource;

/**
 * Holds the current token.
 */
public interface TokenHolder {
    /**
     * Checks if a token is currently active.
     */
    public boolean isActive();
    
    /**
     * Cancels the current token.
     */
    public void cancel();

    /**
     * Gets the current token.
     */
    public NameSource getToken();
    
    /**
     * Sets the current token.
     */
    public void setToken(NameSource token);

}
