// Stand-in for DBFlow's DatabaseHolder (com.raizlabs.android.dbflow): the databases by their own
// class and by the class of each of their tables.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    /**
     * No type converters or name lookup, unlike DBFlow's.
     */
    final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databases.put(table, databaseDefinition);
    }
}
