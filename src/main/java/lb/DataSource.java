/*
 * A marker interface with no methods, implemented by DataSourceWrapper.
 */
package lb;

public interface DataSource {
}
