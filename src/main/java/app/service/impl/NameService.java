package app.service.impl;

import app.model.data.UserModel;
import app.service.api.NameApi;

import c.u.a.a.f.e.n;

public class NameService implements NameApi {
    /**
     * Returns null when the query finds no UserModel row, so callers must handle a missing name.
     */
    @Override
    public String getName() {
        final UserModel query = new n().a(UserModel.class).e();
        if (query != null) {
            return query.getName();
        }
        return null;
    }
}
