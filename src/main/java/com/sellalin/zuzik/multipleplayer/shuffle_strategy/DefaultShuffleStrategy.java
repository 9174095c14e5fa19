/*
 * Makes a shuffled copy of a list, so the caller's list is not reordered, seeding a new Random
 * from the clock on every call.
 */
package com.sellalin.zuzik.multipleplayer.shuffle_strategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DefaultShuffleStrategy<T> implements ShuffleStrategy<T> {

	@Override
	public List<T> shuffle(List<T> original) {
		List<T> shuffled = new ArrayList<>(original);
		Collections.shuffle(shuffled, new Random(System.currentTimeMillis()));
		return shuffled;
	}
}
