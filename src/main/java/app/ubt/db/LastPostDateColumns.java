package app.ubt.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

import java.util.Date;

/**
 * Column definitions for the lastPostDate table. The date column's name is lowercase, unlike the
 * Java field.
 */
public final class LastPostDateColumns {
    static {
        // The created instance is not kept.
        new BaseContentProvider.b_2() {};
    }

    public static final c.u.a.a.f.e.r.e_2<String> uuidColumn = new c.u.a.a.f.e.r.e_2<String>(LastPostDate.class, "uuid");

    public static final c.u.a.a.f.e.r.e_2<Date> lastPostDateColumn = new c.u.a.a.f.e.r.e_2<Date>(LastPostDate.class, "lastpostdate");

    public static final c.u.a.a.f.e.r.b_2[] allColumns() {
        // A new array on each call, in the table's column order.
        return new c.u.a.a.f.e.r.b_2[]{uuidColumn, lastPostDateColumn};
    }

    public static c.u.a.a.f.e.r.a_2 columnByName(String columnName) {
        columnName = c.u.a.a.f.c_2.c(columnName);
        switch (columnName) {
            case "`uuid`":
                return uuidColumn;

            case "`lastpostdate`":
                return lastPostDateColumn;

            default:
                // Unknown names throw. Only the two backtick-quoted names match.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                        "are calling the correct table's column");
        }
    }

}
