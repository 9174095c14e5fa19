package com.belnonex.evmelix.core.login;

/**
 * One query parameter of the login page address.
 */
public class LoginParameter {

    private final String name;
    private final String value;

    public LoginParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
