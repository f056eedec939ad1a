package com.raizlabs.android.dbflow.config;

import app.ubt.db.AppDatabase_Database;

import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * The app module's DBFlow database holder (what DBFlow's annotation processor writes): the Date
 * converter and the app database.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        new AppDatabase_Database(this);
    }
}
