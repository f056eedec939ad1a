/*
 * Eager singleton holding a NameService as its NameApi, which ApiCommand uses for the request
 * ticket. The constructor also creates four other services, whose instances are not kept.
 */
package app.registry;

import app.service.api.NameApi;
import app.service.impl.ConfigService;
import app.service.impl.ContactService;
import app.service.impl.NameService;
import app.service.impl.ProfileService;
import app.service.impl.SessionService;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public NameApi service;

    public ServiceRegistry() {
        service = new NameService();
        new ContactService();
        new ConfigService();
        new ProfileService();
        new SessionService();
    }

    public static ServiceRegistry getInstance() {
        return instance;
    }

    public NameApi getService() {
        return service;
    }
}
