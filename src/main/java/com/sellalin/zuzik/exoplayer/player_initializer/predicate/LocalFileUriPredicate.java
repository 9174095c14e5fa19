/*
 * Treats a string as a local file when a file or directory exists at that path.
 */
package com.sellalin.zuzik.exoplayer.player_initializer.predicate;

import androidx.core.util.Predicate;

import java.io.File;

public class LocalFileUriPredicate implements Predicate <String>
{
	@Override
	public boolean test(String uri)
	{
		return new File(uri).exists();
	}
}
