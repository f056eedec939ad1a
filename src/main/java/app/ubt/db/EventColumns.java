package app.ubt.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

import java.util.Date;

/**
 * Column definitions for the events table. The names must match the SQL and the cursor lookups in
 * EventAdapter.
 */
public final class EventColumns {
    static {
        // The created instance is not kept.
        new BaseContentProvider.b_2() {};
    }

    public static final c.u.a.a.f.e.r.c_2 uuidColumn = new c.u.a.a.f.e.r.c_2(EventRecord.class, "uuid");

    public static final c.u.a.a.f.e.r.e_2<String> logLevelColumn = new c.u.a.a.f.e.r.e_2<String>(EventRecord.class, "logLevel");

    public static final c.u.a.a.f.e.r.e_2<String> logColumn = new c.u.a.a.f.e.r.e_2<String>(EventRecord.class, "log");

    public static final c.u.a.a.f.e.r.e_2<Date> logTimeColumn = new c.u.a.a.f.e.r.e_2<Date>(EventRecord.class, "logTime");

    public static final c.u.a.a.f.e.r.c_2 ubtTypeColumn = new c.u.a.a.f.e.r.c_2(EventRecord.class, "ubtType");

    public static final c.u.a.a.f.e.r.b_2[] allColumns() {
        // A new array on each call, in the same column order as the table's creation statement.
        return new c.u.a.a.f.e.r.b_2[]{uuidColumn, logLevelColumn, logColumn, logTimeColumn, ubtTypeColumn};
    }

    public static c.u.a.a.f.e.r.a_2 columnByName(String columnName) {
        // The result of c_2.c is compared against the backtick-quoted names below. The comparison
        // is exact and case-sensitive.
        columnName = c.u.a.a.f.c_2.c(columnName);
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
                // Names of other tables' columns, or unknown names, throw instead of returning
                // null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                        "are calling the correct table's column");
        }
    }

}
