/*
 * A marker interface with no methods, implemented by the grid and linear strategies.
 */
package z;

public interface ItemLayoutStrategy {
}
