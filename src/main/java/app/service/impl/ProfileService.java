/*
 * Implementation of ProfileApi with no fields or methods of its own.
 */
package app.service.impl;

import app.service.api.ProfileApi;

public class ProfileService implements ProfileApi {

}
