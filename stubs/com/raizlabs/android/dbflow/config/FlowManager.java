// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow), which no registry here serves:
// it finds the databases through the project's GeneratedDatabaseHolder.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        holder = new GeneratedDatabaseHolder();
    }

    public static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = holder.databases.get(databaseClass);
        // An unknown class throws NullPointerException here.
        database.getWritableDatabase();
        return database;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        // Returns null for an unregistered class, where DBFlow throws.
        return holder.databases.get(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
