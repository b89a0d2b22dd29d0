// Stand-in for DBFlow's Select (com.raizlabs.android.dbflow): the start of a query.
package com.raizlabs.android.dbflow.sql.language;

/**
 * DBFlow's also offers distinct().
 */
public class Select {

    private final String statement;

    Select(String statement) {
        this.statement = statement;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(statement, table);
    }
}
