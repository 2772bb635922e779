/*
 * Pairs a name with an int value, both fixed at construction.
 */
package rb;

public class LoadState {
   public final String name;
   public final int value;

   public LoadState(String name, int value) {
      this.name = name;
      this.value = value;
   }
}
