// Stand-in for DBFlow's DatabaseDefinition (com.raizlabs.android.dbflow): opens <name>.db on
// android.database.sqlite, creating its tables and running assets/migrations/<name>/<version>.sql.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private DatabaseWrapper database;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(),
                    getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter<?> modelAdapter : modelAdapters.values()) {
                        db.execSQL(modelAdapter.getCreationQuery());
                    }
                    // Runs the SQL files for versions 1 up to the current one even on a fresh
                    // database. Only asset SQL runs here; DBFlow's Migration classes are not
                    // supported.
                    migrate(db, 0, getDatabaseVersion());
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    migrate(db, oldVersion, newVersion);
                }
            };
            // Opened once and kept for good: there is no close or reset here, unlike DBFlow's.
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    /** Runs migrations/<name>/<v>.sql for each v above from, up to to; a statement ends a line with ';'. */
    private void migrate(SQLiteDatabase db, int from, int to) {
        for (int version = from + 1; version <= to; version++) {
            String file = "migrations/" + getDatabaseName() + "/" + version + ".sql";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    FlowManager.getContext().getAssets().open(file), "UTF-8"))) {
                StringBuilder statement = new StringBuilder();
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (line.startsWith("--")) {
                        continue;
                    }
                    statement.append(line).append('\n');
                    if (line.endsWith(";")) {
                        db.execSQL(statement.toString());
                        statement.setLength(0);
                    }
                }
            } catch (FileNotFoundException noMigration) {
                // this version has no SQL of its own
            } catch (IOException e) {
                throw new IllegalStateException(file, e);
            }
        }
    }
}
