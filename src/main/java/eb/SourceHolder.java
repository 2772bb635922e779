/*
 * A marker interface with no methods; DataSourceWrapper keeps one.
 */
package eb;

public interface SourceHolder {
}
