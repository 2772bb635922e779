/*
 * An inclusive int range that prints as first..last, for example 2..36.
 */
package jb;

public class IntRange extends IntProgression {
   public IntRange(int start, int endInclusive) {
      super(start, endInclusive);
   }

   @Override
   public String toString() {
      return first + ".." + last;
   }
}
