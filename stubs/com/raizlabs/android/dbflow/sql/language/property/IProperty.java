// Stand-in for DBFlow's IProperty (com.raizlabs.android.dbflow): a table's column.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * DBFlow's declares many methods.
 */
public interface IProperty {
}
