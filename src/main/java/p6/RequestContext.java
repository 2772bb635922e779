/*
 * An empty class, passed to Transformer.process alongside a Payload.
 */
package p6;

public class RequestContext {
}
