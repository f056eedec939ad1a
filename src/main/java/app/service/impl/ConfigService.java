/*
 * Implements ConfigApi, which declares nothing, so this class adds no behaviour.
 */
package app.service.impl;

import app.service.api.ConfigApi;

public class ConfigService implements ConfigApi {

}
