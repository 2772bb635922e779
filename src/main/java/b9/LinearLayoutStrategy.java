/*
 * An ItemLayoutStrategy that adds no members; its class alone tells it apart.
 */
package b9;

import z.ItemLayoutStrategy;

public class LinearLayoutStrategy implements ItemLayoutStrategy {
}
