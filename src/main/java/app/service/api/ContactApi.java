/*
 * Declares no methods; ContactService implements it with no behaviour.
 */
package app.service.api;

public interface ContactApi {

}
