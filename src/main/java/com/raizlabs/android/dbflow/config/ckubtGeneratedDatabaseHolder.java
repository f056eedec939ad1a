package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.talrelia.ckubt.database.UBTDatabase_Database;

import java.util.Date;

/**
 * The ckubt module's DBFlow database holder (what DBFlow's annotation processor writes): the Date
 * converter and the UBT database.
 */
public final class ckubtGeneratedDatabaseHolder extends DatabaseHolder {
    public ckubtGeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        new UBTDatabase_Database(this);
    }
}
