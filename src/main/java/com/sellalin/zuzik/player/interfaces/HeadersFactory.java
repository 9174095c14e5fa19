/*
 * Supplies request headers as a map; the null object returns null instead.
 */
package com.sellalin.zuzik.player.interfaces;

import java.util.Map;

public interface HeadersFactory {

    Map<String, String> createHeaders();

}
