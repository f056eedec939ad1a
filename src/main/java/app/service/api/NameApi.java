/*
 * Contract for fetching a name string, which NameService reads from storage.
 */
package app.service.api;

public interface NameApi {


    String getName();
}
