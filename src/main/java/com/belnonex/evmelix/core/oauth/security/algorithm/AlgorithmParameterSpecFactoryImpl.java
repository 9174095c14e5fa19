package com.belnonex.evmelix.core.oauth.security.algorithm;

import crypto.GcmIvSpecFactory;

/**
 * GCM parameters (128-bit tag) for the IV of the app's key.
 */
public class AlgorithmParameterSpecFactoryImpl extends GcmIvSpecFactory {
}
