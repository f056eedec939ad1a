/*
 * Names the two columns of the lastPostDate table as DBFlow properties and maps a column name back
 * to its property. The date column is named all in lower case, "lastpostdate", unlike the model
 * field.
 */
package app.ubt.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class LastPostDateColumns {
    static {
        // The created instance is not kept.
        new BaseContentProvider.PropertyConverter() {};
    }

    public static final Property<String> uuidColumn = new Property<String>(LastPostDate.class, "uuid");

    /**
     * Lower-case name matches the column in the creation query and the cursor lookup in
     * LastPostDateAdapter.
     */
    public static final Property<Date> lastPostDateColumn = new Property<Date>(LastPostDate.class, "lastpostdate");

    public static final IProperty[] allColumns() {
        return new IProperty[]{uuidColumn, lastPostDateColumn};
    }

    /**
     * Quotes the name and matches it exactly, so "lastPostDate" throws IllegalArgumentException
     * while "lastpostdate" returns lastPostDateColumn.
     */
    public static BaseProperty columnByName(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`uuid`":
                return uuidColumn;

            case "`lastpostdate`":
                return lastPostDateColumn;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                        "are calling the correct table's column");
        }
    }

}
