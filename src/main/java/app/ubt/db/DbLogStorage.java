/*
 * Keeps log records in the DBFlow events table and hands them back as batches. saveLog turns the
 * data into JSON and inserts one row stamped with the current time. queryLogs reads up to a limit
 * of rows for one level and wraps them in a DbLogBatch. A batch's rows stay in the table until its
 * hasNext call deletes them by uuid.
 */
package app.ubt.db;

import android.database.Cursor;
import android.util.Log;

import app.ubt.EmptyBatch;
import app.ubt.LogBatch;
import app.ubt.LogStorage;
import app.ubt.UbtManager;
import app.ubt.util.DateUtils;
import app.ubt.util.JsonUtils;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.talrelia.ckubt.model.UbtLogData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DbLogStorage implements LogStorage {

    @Override
    public void saveLog(String tag, UbtLogData event) {
        insertLog(tag, event);
    }

    /**
     * Returns rows whose logLevel equals tag, at most length of them; any exception is logged and
     * turned into null.
     */
    public final List<EventRecord> fetchLogs(String tag, int length) {
        try {
            Where<EventRecord> query = new Select()
                    .from(EventRecord.class)
                    .where(EventColumns.logLevelColumn.is(tag));
            query.limit(length);
            return query.queryList();
        } catch (Exception e) {
            Log.e("DbUbtLogStorage", "ubt getlogs error!", e);
            return null;
        }
    }

    @Override
    public LogBatch queryLogs(String tag, int length) {
        List<EventRecord> eventList = fetchLogs(tag, length);
        // A failed query (null) and zero rows both map to the shared empty batch, so queryLogs
        // never returns a DbLogBatch without entries.
        if (eventList == null || eventList.size() == 0) {
            return EmptyBatch.getEmpty();
        }
        return new DbLogBatch(tag, eventList);
    }

    @Override
    public int count() {
        Cursor cursor = SQLite.select(new IProperty[0])
                .from(EventRecord.class)
                .query();
        // Stays -1 when the query yields no cursor, which keeps "could not read" apart from an
        // empty table's 0.
        int count = -1;
        if (cursor != null) {
            try {
                count = cursor.getCount();
            } finally {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Leaves uuid unset for the table's auto-increment; returns false, after logging, on any
     * exception.
     */
    public final boolean insertLog(String logLeavel, UbtLogData sysLog) {
        try {
            EventRecord eventRecord = new EventRecord();
            eventRecord.setLog(JsonUtils.toJson(sysLog));
            eventRecord.setLogTime(new Date());
            eventRecord.setLogLevel(logLeavel);
            // info gives ubtType 3, debug and error both give 2, and any other level keeps the
            // record's default of 0.
            if ("info".equals(logLeavel)) {
                eventRecord.setUbtType(3);
            } else if ("debug".equals(logLeavel)) {
                eventRecord.setUbtType(2);
            } else if ("error".equals(logLeavel)) {
                eventRecord.setUbtType(2);
            }
            eventRecord.insert();
            if (UbtManager.getInstance().isDebug()) {
                eventRecord.toString();
            }
            return true;
        } catch (Exception e) {
            Log.e("DbUbtLogStorage", "ubt event record error!", e);
        }
        return false;
    }

    public class DbLogBatch implements LogBatch {

        public List<EventRecord> entries;
        public String tag;

        public DbLogBatch(String tag, List<EventRecord> entries) {
            this.entries = entries;
            this.tag = tag;
        }

        // Removes this batch's rows from the table; false only when the delete fails.
        @Override
        public boolean hasNext() {
            return deleteRows(entries);
        }

        @Override
        public String next() {
            // Each row becomes level, time, ubtType and log joined by commas, e.g.
            // "info,<yyyy-MM-dd HH:mm:ss.SSS time>,3,<log JSON>"; the list is then written as a
            // JSON array of these strings.
            List<String> list = new ArrayList<>();
            for (EventRecord event : entries) {
                list.add(tag +
                        "," +
                        DateUtils.format(event.getLogTime(), "yyyy-MM-dd HH:mm:ss.SSS") +
                        "," +
                        event.getUbtType() +
                        "," +
                        event.getLog());
            }
            return JsonUtils.toJson(list);
        }

        public final boolean deleteRows(List<EventRecord> entries) {
            if (entries == null || entries.size() == 0) {
                return true;
            }
            // Deletes by primary key in one IN clause over this batch's uuids, so rows inserted
            // after the query are not touched.
            List<Integer> uuids = new ArrayList<>();
            for (EventRecord event : entries) {
                uuids.add(event.getUuid());
            }
            Condition.In query = Condition.column(EventColumns.uuidColumn.getNameAlias())
                    .in(uuids);
            try {
                Delete.table(EventRecord.class, query);
                return true;
            } catch (Exception e) {
                Log.e("DbUbtLogStorage", "delete rows error!", e);
            }
            return false;
        }
    }
}
