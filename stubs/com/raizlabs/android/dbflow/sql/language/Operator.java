// Stand-in for DBFlow's Operator (com.raizlabs.android.dbflow): column = value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName).append("=?");
        // Binds the value as text; DBFlow writes it inline.
        args.add(String.valueOf(value));
    }
}
