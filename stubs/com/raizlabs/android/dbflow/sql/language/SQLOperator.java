// Stand-in for DBFlow's SQLOperator (com.raizlabs.android.dbflow): a condition that writes its
// SQL with '?' for each value and adds the values to args.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * DBFlow's interface declares more methods.
     */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
