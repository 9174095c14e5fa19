package app.units;

import app.lifecycle2.Transformer;

/**
 * Marker type adding nothing to Transformer.
 */
public interface UnitFormat extends Transformer {}
