/*
 * Its only constructor is private, so no other class can create one.
 */
package wa;

// The type of a call that never returns; it has no instances.
public final class Nothing {
   private Nothing() {
   }
}
