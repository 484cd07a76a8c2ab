/*
 * A fixed-size List of Integer backed by the slice [start, end) of an int array, so get and set
 * read and write the array directly. Each index is offset by start and checked against end -
 * start, and the search methods scan only the slice and report positions relative to start.
 * subList returns another view over the same array. equals and hashCode work on element values,
 * following the List contract.
 */
package app.intlist;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * list view over a range of an int array
 */
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
  private static final long serialVersionUID = 0;
  public final int[] array;
  public final int start;
  /**
   * Exclusive upper bound of the slice; the size is end - start.
   */
  public final int end;

  /**
   * creates view on the whole array
   * @param array the backing array
   */
  public IntArrayView(int[] array) {
    int length = array.length;
    this.array = array;
    this.start = 0;
    this.end = length;
  }

  @Override
  public final boolean contains(Object object) {
    // Non-Integer arguments, including null, are never found.
    if (object instanceof Integer) {
      int[] values = array;
      int value = ((Integer) object).intValue();
      int i = start;
      int limit = end;
      while (true) {
        if (i >= limit) {
          i = -1;
          break;
        }
        if (values[i] == value) {
          break;
        }
        i++;
      }
      if (i != -1) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof IntArrayView)) {
      // For other objects, AbstractList.equals compares element by element, so a view equals any
      // List holding the same Integers in the same order.
      return super.equals(object);
    }
    IntArrayView intArrayView = (IntArrayView) object;
    // Views over different arrays or offsets are equal when their slices hold the same values,
    // e.g. {1,2,3} over [1,3) equals {2,3} over [0,2).
    int size = end - start;
    if (intArrayView.end - intArrayView.start != size) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      if (array[start + i] != intArrayView.array[intArrayView.start + i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final Object get(int index) {
    // The index is relative to the slice, so index 0 maps to array[start]; an out-of-range index
    // throws IndexOutOfBoundsException.
    Preconditions.checkElementIndex(index, end - start);
    return Integer.valueOf(array[start + index]);
  }

  @Override
  public final int hashCode() {
    int start = this.start;
    int result = 1;
    while (start < end) {
      // Uses the same formula as List.hashCode, since an Integer's hash is its value: for [1, 2]
      // the result is (31 + 1) * 31 + 2 = 994.
      result = (result * 31) + array[start];
      start++;
    }
    return result;
  }

  @Override
  public final int indexOf(Object object) {
    if (object instanceof Integer) {
      int[] values = array;
      int value = ((Integer) object).intValue();
      int i = start;
      int limit = end;
      while (true) {
        if (i >= limit) {
          i = -1;
          break;
        }
        if (values[i] == value) {
          break;
        }
        i++;
      }
      if (i >= 0) {
        // Turns the absolute array index back into a slice index: a match at array index 5 with
        // start 3 returns 2.
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final int lastIndexOf(Object object) {
    if (object instanceof Integer) {
      int[] values = array;
      int value = ((Integer) object).intValue();
      int i = start;
      // Scans backward from the last element, so the first match found is the last occurrence.
      int index = end - 1;
      while (true) {
        if (index < i) {
          index = -1;
          break;
        }
        if (values[index] == value) {
          break;
        }
        index--;
      }
      if (index >= 0) {
        return index - start;
      }
    }
    return -1;
  }

  @Override
  public final Object set(int index, Object object) {
    // A non-Integer value fails this cast with ClassCastException; a null value passes the cast
    // but fails requireNonNull after the index check.
    Integer value = (Integer) object;
    Preconditions.checkElementIndex(index, end - start);
    int[] values = array;
    int i = start + index;
    int previous = values[i];
    Objects.requireNonNull(value);
    // Writes through to the backing array, so any other view over the same range sees the change.
    values[i] = value.intValue();
    return Integer.valueOf(previous);
  }

  @Override
  public final int size() {
    return end - start;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    // Requires 0 <= fromIndex <= toIndex <= size; equal bounds return an immutable empty list
    // instead of a view.
    Preconditions.checkPositionIndexes(fromIndex, toIndex, end - start);
    if (fromIndex == toIndex) {
      return Collections.emptyList();
    }
    int i = this.start;
    // Bounds are shifted by start, e.g. subList(1, 3) of a view starting at 4 covers array indexes
    // 5 and 6.
    return new IntArrayView(array, fromIndex + i, i + toIndex);
  }

  @Override
  public final String toString() {
    // The initial capacity allows about five characters per element.
    StringBuilder sb =
      new StringBuilder((end - start) * 5);
    sb.append('[');
    sb.append(array[start]);
    int i = start + 1;
    if (i >= end) {
      sb.append(']');
      return sb.toString();
    }
    sb.append(", ");
    sb.append(array[i]);
    while (true) {
      i++;
      if (i < end) {
        sb.append(", ");
        sb.append(array[i]);
      } else {
        sb.append(']');
        return sb.toString();
      }
    }
  }

  /**
   * Does no bounds checks, so callers must pass 0 <= start <= end <= array.length.
   */
  public IntArrayView(int[] array, int start, int end) {
    this.array = array;
    this.start = start;
    this.end = end;
  }
}
