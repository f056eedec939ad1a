package com.talrelia.ckubt.database;

import app.ubt.db.EventRecord;

/**
 * One row of ckubt's events table; the same columns and accessors as the app's EventRecord.
 */
public class UBTEventTable extends EventRecord {
}
