/*
 * Stores UbtLogData records in the events table through DBFlow and hands them back in batches for
 * one level. save turns a log into JSON and inserts it as a row with the current time, the level
 * and a numeric type derived from the level. getLatestUbtLogs reads up to maxCount rows for one
 * level and wraps them in a DbUbtLogChunk. That chunk can render its rows as text and later delete
 * exactly those rows by uuid. Query and insert failures are logged and swallowed rather than
 * thrown.
 */
package com.talrelia.ckubt.database;

import android.database.Cursor;
import android.util.Log;

import com.talrelia.ckubt.EmptyLogChunk;
import com.talrelia.ckubt.UBTEventRecorder;
import com.talrelia.ckubt.UbtLogChunk;
import com.talrelia.ckubt.UbtLogStorage;
import com.talrelia.ckubt.model.UbtLogData;
import com.talrelia.ckubt.utils.DateTimeUtils;
import com.talrelia.ckubt.utils.JSONUtils;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DbUbtLogStorage implements UbtLogStorage {

    private static final String TAG = "DbUbtLogStorage";

    /**
     * Returns null, not an empty list, when the query throws, so callers must handle both null and
     * an empty result.
     */
    private List<UBTEventTable> queryUbtEventFromDb(String level, int maxCount) {
        List<UBTEventTable> list = null;
        try {
            list = new Select().from(UBTEventTable.class).where(UBTEventTable_Table.logLevel.is(level))
                    .limit(maxCount)
                    .queryList();
        } catch (Exception e) {
            Log.e(TAG, "ubt getlogs error!", e);
        }

        return list;
    }

    /**
     * Returns false only when JSON conversion or the insert throws; the exception is logged
     * instead of being passed on.
     */
    private boolean saveUbtLogToDb(String level, UbtLogData log) {
        try {
            UBTEventTable event = new UBTEventTable();
            event.setLog(JSONUtils.toJson(log));
            event.setLogTime(new Date());
            event.setLogLevel(level);

            // Level to type mapping: "info" gives 3, while "debug" and "error" both give 2; any
            // other level leaves ubtType unset on the new row.
            if ("info".equals(level)) {
                event.setUbtType(3);
            } else if ("debug".equals(level)) {
                event.setUbtType(2);
            } else if ("error".equals(level)) {
                event.setUbtType(2);
            }

            // The insert leaves out uuid, so the table's AUTOINCREMENT column assigns it.
            event.insert();

            if (UBTEventRecorder.getInstance().isDebug())
                Log.d(TAG, event.toString());

            return true;
        } catch (Exception e) {
            Log.e(TAG, "ubt event record error!", e);
        }

        return false;
    }

    @Override
    public UbtLogChunk getLatestUbtLogs(String level, int maxCount) {
        List<UBTEventTable> events = queryUbtEventFromDb(level, maxCount);
        // A failed query (null) and a query with no matching rows both become the shared empty
        // chunk, so a DbUbtLogChunk is only built around at least one row.
        if ((events == null) || (events.size() == 0))
            return EmptyLogChunk.get();
        else {
            return new DbUbtLogChunk(level, events);
        }
    }

    @Override
    public void save(String level, UbtLogData log) {
        // The boolean from saveUbtLogToDb is dropped here, so a caller of save cannot see whether
        // the row was written.
        saveUbtLogToDb(level, log);
    }

    @Override
    public int totalUbtLogCount() {
        // Counts rows by opening a cursor over the whole table and reading its size; -1 means no
        // cursor came back, which is distinct from 0 for an empty table.
        Cursor cursor = SQLite.select()
                .from(UBTEventTable.class)
                .query();
        if (cursor != null) {
            try {
                return cursor.getCount();
            } finally {
                cursor.close();
            }
        } else {
            return -1;
        }
    }

    /**
     * Holds a snapshot of the rows from one query; delete removes only those uuids, so rows saved
     * after the read stay in the table.
     */
    private class DbUbtLogChunk implements UbtLogChunk {
        private List<UBTEventTable> eventTableItem;
        private String logLevel;

        public DbUbtLogChunk(String level, List<UBTEventTable> events) {
            this.eventTableItem = events;
            this.logLevel = level;
        }

        private boolean deleteLogs(List<UBTEventTable> events) {
            // A null or empty batch counts as a successful delete and never touches the database.
            if ((events == null) || (events.size() == 0)) {
                return true;
            } else {
                List<Integer> uuids = new ArrayList<>();
                for (UBTEventTable eventtable : events) {
                    uuids.add(eventtable.getUuid());
                }

                // A single uuid IN (...) condition removes the whole batch in one statement.
                Condition.In condition = Condition.column(UBTEventTable_Table.uuid.getNameAlias()).in(uuids);
                try {
                    Delete.table(UBTEventTable.class, condition);
                    return true;
                } catch (Exception e) {
                    Log.e(TAG, "delete rows error!", e);
                    return false;
                }
            }
        }

        @Override
        public boolean delete() {
            return deleteLogs(eventTableItem);
        }

        @Override
        public int getLogCounts() {
            return eventTableItem.size();
        }

        /**
         * Each row becomes one line of the form level,timestamp,ubtType,log, and the lines are
         * turned into a JSON array of strings. For example, an "info" row of type 3 logged at
         * 10:15:30.250 gives "info,<date> 10:15:30.250,3,<log JSON>". The level comes from the
         * chunk, which matches every row because the query filtered on it.
         */
        @Override
        public String getLogText() {
            List<String> uuids = new ArrayList<>();

            for (UBTEventTable table : eventTableItem) {
                uuids.add(this.logLevel + ","
                        + DateTimeUtils.getFormat(table.getLogTime(), "yyyy-MM-dd HH:mm:ss.SSS") + ","
                        + table.getUbtType() + ","
                        + table.getLog());
            }

            return JSONUtils.toJson(uuids);
        }
    }
}
