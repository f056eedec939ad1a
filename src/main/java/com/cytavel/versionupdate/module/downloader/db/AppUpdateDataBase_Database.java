package com.cytavel.versionupdate.module.downloader.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The update module's DBFlow database definition (what DBFlow's annotation processor writes): the
 * appUpdate table in "appUpdate.db".
 */
public final class AppUpdateDataBase_Database extends DatabaseDefinition {
    public AppUpdateDataBase_Database(DatabaseHolder holder) {
        addModelAdapter(new AppUpdateTable_Adapter(holder, this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AppUpdateDataBase.class;
    }

    @Override
    public String getDatabaseName() {
        return AppUpdateDataBase.DB_NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppUpdateDataBase.DB_VERSION;
    }
}
