/*
 * Supplies the login query parameters, the default login-page language and the supported
 * languages.
 */
package com.belnonex.evmelix.core.login;

import java.util.List;

public interface LoginParametersProvider {

    List<LoginParameter> getLoginParameters();

    String getStringLoginDefaultLanguage();

    String[] getSupportedLanguages();
}
