package app.ubt.db;

import app.model.data.UserModel_Adapter;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The app module's DBFlow database definition (what DBFlow's annotation processor writes): the
 * legacy UBT events and last-post tables, and the user table.
 */
public final class AppDatabase_Database extends DatabaseDefinition {
    public static final String NAME = "AppDatabase";

    public AppDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new EventAdapter(holder, this), holder);
        addModelAdapter(new LastPostDateAdapter(holder, this), holder);
        addModelAdapter(new UserModel_Adapter(this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase_Database.class;
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }
}
