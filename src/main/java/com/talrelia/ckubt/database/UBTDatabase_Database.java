/*
 * Gives DBFlow the database's name and version, and registers the events and lastPostDate adapters
 * with the holder when the holder constructs it.
 */
package com.talrelia.ckubt.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * ckubt's DBFlow database definition (what DBFlow's annotation processor writes): the events and
 * lastPostDate tables.
 */
public final class UBTDatabase_Database extends DatabaseDefinition {
    /**
     * DBFlow opens the database under this name, so changing it points DBFlow at a different
     * database.
     */
    public static final String NAME = "UBTDatabase";

    public UBTDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new UBTEventTable_Adapter(holder, this), holder);
        addModelAdapter(new UBTLastPostDate_Adapter(holder, this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return UBTDatabase_Database.class;
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        // Schema version 1; DBFlow compares it with the stored version to decide whether to
        // upgrade.
        return 1;
    }
}
