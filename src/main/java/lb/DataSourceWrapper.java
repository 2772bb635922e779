/*
 * A DataSource that only holds the SourceHolder given at construction.
 */
package lb;

import eb.SourceHolder;

public class DataSourceWrapper implements DataSource {
   public final SourceHolder source;

   public DataSourceWrapper(SourceHolder source) {
      this.source = source;
   }
}
