/*
 * Holds a single mutable enabled flag, false until it is set.
 */
package q8;

public class ViewConfig {
   public boolean enabled;
}
