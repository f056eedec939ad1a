/*
 * Typed column handles used to build DBFlow queries on the events table, plus lookups of all
 * columns at once or of one column by name.
 */
package com.talrelia.ckubt.database;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * Column properties of the events table (what DBFlow's annotation processor writes).
 */
public final class UBTEventTable_Table {
    /**
     * uuid and ubtType are IntProperty, so queries compare them as integers; the other columns
     * take the type of their Java field.
     */
    public static final IntProperty uuid = new IntProperty(UBTEventTable.class, "uuid");

    public static final Property<String> logLevel = new Property<String>(UBTEventTable.class, "logLevel");

    public static final Property<String> log = new Property<String>(UBTEventTable.class, "log");

    public static final Property<Date> logTime = new Property<Date>(UBTEventTable.class, "logTime");

    public static final IntProperty ubtType = new IntProperty(UBTEventTable.class, "ubtType");

    /**
     * Builds a new array on each call, in the order uuid, logLevel, log, logTime, ubtType, so a
     * caller can change it without touching the constants.
     */
    public static IProperty[] getAllColumnProperties() {
        return new IProperty[]{uuid, logLevel, log, logTime, ubtType};
    }

    /**
     * quoteIfNeeded wraps a bare name in backticks, so "logTime" and "`logTime`" both return
     * logTime; any other name, including a column of another table, throws
     * IllegalArgumentException.
     */
    public static BaseProperty getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`uuid`":
                return uuid;
            case "`logLevel`":
                return logLevel;
            case "`log`":
                return log;
            case "`logTime`":
                return logTime;
            case "`ubtType`":
                return ubtType;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
