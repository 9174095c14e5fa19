/*
 * Shared do-nothing HeadersFactory whose createHeaders returns null to mean no headers; the
 * private constructor keeps INSTANCE as the only instance.
 */
package com.sellalin.zuzik.player.null_object;

import com.sellalin.zuzik.player.interfaces.HeadersFactory;

import java.util.Map;

public final class NullHeadersFactory implements HeadersFactory {
    public static final NullHeadersFactory INSTANCE = new NullHeadersFactory();

    private NullHeadersFactory() {
    }

    @Override
    public Map<String, String> createHeaders() {
        return null;
    }
}
