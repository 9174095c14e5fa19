/*
 * Serializable contract that turns a list into a reordered list of the same element type.
 */
package com.sellalin.zuzik.multipleplayer.shuffle_strategy;

import java.io.Serializable;
import java.util.List;

public interface ShuffleStrategy<SourceInfo> extends Serializable{
	List<SourceInfo> shuffle(List<SourceInfo> original);
}
