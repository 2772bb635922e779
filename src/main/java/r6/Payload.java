/*
 * An empty class that Transformer.process takes and returns.
 */
package r6;

public class Payload {
}
