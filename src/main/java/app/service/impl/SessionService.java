/*
 * Implements SessionApi; both are empty, so it carries no behaviour.
 */
package app.service.impl;

import app.service.api.SessionApi;

public class SessionService implements SessionApi {

}
