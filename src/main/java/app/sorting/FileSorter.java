/*
 * Sorts file lists with a comparator that subclasses supply for a given sort type and order; sort
 * always asks for the IS_DIRECTORY_DESC order.
 */
package app.sorting;

import app.sort.SortOrder;
import app.sort.SortType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class FileSorter
{
  public abstract Comparator comparator(SortType sortType, SortOrder sortOrder);
  
  public Comparator directoryComparator(SortType sortType)
  {
    return comparator(sortType, SortOrder.IS_DIRECTORY_DESC);
  }
  
  public void sort(List files, SortType sortType)
  {
    // Collections.sort reorders the given list in place, so the list passed in must be modifiable.
    Collections.sort(files, directoryComparator(sortType));
  }
}
