/*
 * Callbacks for a reset, a named event and a text message.
 */
package ia;

public interface CompletionListener {
   void onReset();

   void onEvent(String event);

   void onMessage(String data);
}
