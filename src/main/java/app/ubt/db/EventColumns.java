/*
 * Names the five columns of the events table as DBFlow properties and maps a column name back to
 * its property. columnByName quotes the name first, so "uuid" and "`uuid`" both resolve to
 * uuidColumn. Any other name throws IllegalArgumentException.
 */
package app.ubt.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class EventColumns {
    static {
        // The created instance is not kept.
        new BaseContentProvider.PropertyConverter() {
            @Override
            public IProperty fromName(String columnName) {
                return columnByName(columnName);
            }
        };
    }

    public static final IntProperty uuidColumn = new IntProperty(EventRecord.class, "uuid");

    public static final Property<String> logLevelColumn = new Property<String>(EventRecord.class, "logLevel");

    public static final Property<String> logColumn = new Property<String>(EventRecord.class, "log");

    /**
     * Holds a Date in Java; EventAdapter stores it as an INTEGER through the DateConverter.
     */
    public static final Property<Date> logTimeColumn = new Property<Date>(EventRecord.class, "logTime");

    public static final IntProperty ubtTypeColumn = new IntProperty(EventRecord.class, "ubtType");

    /**
     * Builds a new array on every call, in table column order.
     */
    public static final IProperty[] allColumns() {
        return new IProperty[]{uuidColumn, logLevelColumn, logColumn, logTimeColumn, ubtTypeColumn};
    }

    /**
     * Matching is exact after quoting, so "logtime" throws while "logTime" returns logTimeColumn.
     */
    public static BaseProperty columnByName(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`uuid`":
                return uuidColumn;

            case "`logLevel`":
                return logLevelColumn;

            case "`log`":
                return logColumn;

            case "`logTime`":
                return logTimeColumn;

            case "`ubtType`":
                return ubtTypeColumn;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                        "are calling the correct table's column");
        }
    }

}
