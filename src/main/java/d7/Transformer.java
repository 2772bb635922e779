/*
 * Takes a Payload with its RequestContext and returns a Payload.
 */
package d7;

import p6.RequestContext;
import r6.Payload;

public interface Transformer {
   Payload process(Payload data, RequestContext context);
}
