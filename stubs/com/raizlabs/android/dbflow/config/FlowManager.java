// Stand-in for DBFlow 3.x (com.raizlabs.android.dbflow, not served): FlowManager. init() instantiates
// each generated DatabaseHolder of the config and registers its databases; lookups by table class,
// database class or name then reach the SQLite database of that definition.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public final class FlowManager {
    private static Context context;
    private static final List<DatabaseHolder> holders = new ArrayList<>();

    private FlowManager() {
    }

    /**
     * Only the holders named in the config are loaded here, whereas DBFlow's init also loads its
     * default generated holder by reflection before them.
     */
    public static synchronized void init(FlowConfig config) {
        context = config.context;
        for (Class<? extends DatabaseHolder> holderClass : config.databaseHolders) {
            boolean known = false;
            for (DatabaseHolder holder : holders) {
                known |= holder.getClass() == holderClass;
            }
            if (known) {
                continue;
            }
            DatabaseHolder holder;
            try {
                holder = holderClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create database holder " + holderClass, e);
            }
            holders.add(holder);
            if (config.openDatabasesOnInit) {
                for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                    definition.getWritableDatabase();
                }
            }
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init() was not called");
        }
        return context;
    }

    /**
     * A lookup that finds nothing throws IllegalStateException in this stub, where DBFlow throws
     * its own InvalidDBConfiguration.
     */
    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        for (DatabaseHolder holder : holders) {
            DatabaseDefinition definition = holder.getDatabaseForTable(table);
            if (definition != null) {
                return definition;
            }
        }
        throw new IllegalStateException("Model object: " + table.getName()
                + " is not registered with a Database. Did you forget an annotation?");
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        for (DatabaseHolder holder : holders) {
            DatabaseDefinition definition = holder.getDatabase(databaseClass);
            if (definition != null) {
                return definition;
            }
        }
        throw new IllegalStateException("Database: " + databaseClass.getName() + " is not a registered Database.");
    }

    public static synchronized DatabaseDefinition getDatabase(String databaseName) {
        for (DatabaseHolder holder : holders) {
            DatabaseDefinition definition = holder.getDatabase(databaseName);
            if (definition != null) {
                return definition;
            }
        }
        throw new IllegalStateException("The specified database " + databaseName + " was not found.");
    }

    public static boolean isDatabaseIntegrityOk(String databaseName) {
        return getDatabase(databaseName).isDatabaseIntegrityOk();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getDatabaseForTable(table).getModelAdapterForTable(table);
        if (adapter == null) {
            throw new IllegalStateException("Cannot find ModelAdapter for " + table.getName());
        }
        return adapter;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }
}
