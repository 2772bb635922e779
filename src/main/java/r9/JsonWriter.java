/*
 * Each writeValue replaces the stored text, and getJson gives null until the first write.
 */
package r9;

import com.google.gson.Gson;

// Writes a value as JSON text through Gson.
public class JsonWriter {
   private String json;

   public void writeValue(Object value) {
      json = new Gson().toJson(value);
   }

   public String getJson() {
      return json;
   }
}
