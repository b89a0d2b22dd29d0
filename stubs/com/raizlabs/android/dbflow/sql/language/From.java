// Stand-in for DBFlow's From and Where (com.raizlabs.android.dbflow): runs a select, count or
// delete on one table, its conditions' values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class From<T> {

    private final String statement;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();

    From(String statement, Class<T> table) {
        this.statement = statement;
        this.table = table;
    }

    /**
     * Returns this From, where DBFlow returns a separate Where; every call ANDs more conditions
     * onto the same query.
     */
    public From<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> rows = new ArrayList<>();
        List<String> args = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(query(args), args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                rows.add(model);
            }
        }
        return rows;
    }

    /** For a count: whether it counts any row. */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        try (FlowCursor cursor = wrapper.rawQuery(query(args), args.toArray(new String[0]))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    public void execute() {
        List<String> args = new ArrayList<>();
        database().execSQL(query(args), args.toArray());
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    private String query(List<String> args) {
        StringBuilder query = new StringBuilder(statement)
                .append("FROM ").append(FlowManager.getModelAdapter(table).getTableName());
        if (!conditions.isEmpty()) {
            conditions.appendConditionToQuery(query.append(" WHERE "), args);
        }
        return query.toString();
    }
}
