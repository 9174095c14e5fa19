package com.belnonex.evmelix.core.views.keyboard;

/**
 * The keys of the numeric keyboard; toString gives the symbol a key enters.
 */
public enum Keys {
    ZERO("0"),
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("4"),
    FIVE("5"),
    SIX("6"),
    SEVEN("7"),
    EIGHT("8"),
    NINE("9"),
    OK(""),
    BACKSPACE("");

    private final String symbol;

    Keys(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return symbol;
    }
}
