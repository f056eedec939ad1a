/*
 * Interface with no methods yet; ConfigService is its implementation.
 */
package app.service.api;

public interface ConfigApi {

}
