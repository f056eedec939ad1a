package com.cytavel.versionupdate.module.downloader.db;

import c.u.a.a.f.e.r.a_2;
import c.u.a.a.f.e.r.b_2;
import c.u.a.a.f.e.r.c_2;
import c.u.a.a.f.e.r.d_2;
import c.u.a.a.f.e.r.e_2;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

/**
 * Column property constants for `appUpdate`, one per column, used by the adapter for binding and
 * clauses.
 */
public final class AppUpdateTable_Table {
    public static final e_2<String> cacheId = new e_2<String>(AppUpdateTable.class, "cacheId");

    public static final e_2<String> downloadUrl = new e_2<String>(AppUpdateTable.class, "downloadUrl");

    public static final c_2 progress = new c_2(AppUpdateTable.class, "progress");

    public static final c_2 state = new c_2(AppUpdateTable.class, "state");

    public static final d_2 totalLength = new d_2(AppUpdateTable.class, "totalLength");

    public static final d_2 downloadLength = new d_2(AppUpdateTable.class, "downloadLength");

    /**
     * Same order as the insert column list. A new column must be added here, in the adapter
     * binders and in the queries.
     */
    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{cacheId, downloadUrl, progress, state, totalLength, downloadLength};
    }

    public static a_2 getProperty(String columnName) {
        columnName = c.u.a.a.f.c_2.c(columnName);
        // Cases compare backtick-quoted names. Any other name throws IllegalArgumentException
        // instead of returning null.
        switch (columnName) {
            case "`cacheId`":
                return cacheId;
            case "`downloadUrl`":
                return downloadUrl;
            case "`progress`":
                return progress;
            case "`state`":
                return state;
            case "`totalLength`":
                return totalLength;
            case "`downloadLength`":
                return downloadLength;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Delegates to getProperty, so unknown column names throw here as well.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        @Override
        public b_2 fromName(String columnName) {
            return AppUpdateTable_Table.getProperty(columnName);
        }
    };
}
