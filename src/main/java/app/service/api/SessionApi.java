/*
 * Method-free interface; SessionService implements it without adding members.
 */
package app.service.api;

public interface SessionApi {

}
