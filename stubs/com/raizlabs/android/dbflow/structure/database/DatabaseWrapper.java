// Stand-in for DBFlow's DatabaseWrapper (com.raizlabs.android.dbflow): an open SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * DBFlow declares DatabaseWrapper an interface; this stub is a class bound to one SQLiteDatabase.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return new FlowCursor(database.rawQuery(query, selectionArgs));
    }

    public void execSQL(String query, Object[] bindArgs) {
        database.execSQL(query, bindArgs);
    }
}
