/*
 * Answers NameApi with a DBFlow select of a single UserModel row, returning its name, or null when
 * no row is found.
 */
package app.service.impl;

import app.model.data.UserModel;
import app.service.api.NameApi;

import com.raizlabs.android.dbflow.sql.language.Select;

public class NameService implements NameApi {
    @Override
    public String getName() {
        final UserModel query = new Select().from(UserModel.class).querySingle();
        if (query != null) {
            return query.getName();
        }
        return null;
    }
}
