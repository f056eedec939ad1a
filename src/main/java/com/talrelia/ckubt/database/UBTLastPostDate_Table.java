/*
 * Column handles for the lastPostDate table, a String uuid and a Date, with name-based lookup of
 * them for DBFlow queries.
 */
package com.talrelia.ckubt.database;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * Column properties of the lastPostDate table (what DBFlow's annotation processor writes).
 */
public final class UBTLastPostDate_Table {
    /**
     * Unlike the events table, uuid here is a String column, so compare it with strings.
     */
    public static final Property<String> uuid = new Property<String>(UBTLastPostDate.class, "uuid");

    public static final Property<Date> lastpostdate = new Property<Date>(UBTLastPostDate.class, "lastpostdate");

    public static IProperty[] getAllColumnProperties() {
        return new IProperty[]{uuid, lastpostdate};
    }

    /**
     * Names are backtick-quoted before matching, so "uuid" and "`uuid`" both resolve; anything
     * else throws IllegalArgumentException.
     */
    public static BaseProperty getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`uuid`":
                return uuid;
            case "`lastpostdate`":
                return lastpostdate;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
