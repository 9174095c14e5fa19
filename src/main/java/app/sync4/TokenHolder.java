package app.sync4;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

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
    public Token getToken();
    
    /**
     * Sets the current token.
     */
    public void setToken(Token token);

}
