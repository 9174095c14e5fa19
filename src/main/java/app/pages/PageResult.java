/*
 * Holds one token as the stored outcome of a page load.
 */
package app.pages;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

class PageResult {

    final Token page;

    public PageResult(Token page) {
        this.page = page;
    }

}
