/*
 * Empty implementation of ContactApi; neither declares any method or field.
 */
package app.service.impl;

import app.service.api.ContactApi;

public class ContactService implements ContactApi {

}
