/*
 * Empty interface with no members, implemented by ProfileService.
 */
package app.service.api;

public interface ProfileApi {

}
