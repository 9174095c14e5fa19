/*
 * Wraps a single object in a one-element list from ImmutableLists.
 */
package app.filter2;

import app.di4.ImmutableLists;

import java.util.List;

public abstract class ListUtils
{
 public static List listOf(Object message)
 {
  return ImmutableLists.listOf(new Object[]{message});
 }
}
