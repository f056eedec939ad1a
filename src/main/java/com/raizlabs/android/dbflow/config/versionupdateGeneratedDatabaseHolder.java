package com.raizlabs.android.dbflow.config;

import com.cytavel.versionupdate.module.downloader.db.AppUpdateDataBase_Database;

/**
 * The version-update module's DBFlow database holder (what DBFlow's annotation processor writes):
 * the update downloads database.
 */
public final class versionupdateGeneratedDatabaseHolder extends DatabaseHolder {
    public versionupdateGeneratedDatabaseHolder() {
        new AppUpdateDataBase_Database(this);
    }
}
