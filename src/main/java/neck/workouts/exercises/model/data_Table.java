/*
 * Maps the data model's id, title, image and content fields onto a SQLite table named data through
 * DBFlow's ModelAdapter. The Property constants give typed column handles for queries. The binding
 * methods fill the placeholders of the insert, update and delete SQL strings below, using the same
 * column order. loadFromCursor reads a row back into a model. id is the primary key, so
 * getPrimaryConditionClause matches on it and exists uses that clause to check for a stored row.
 */
package neck.workouts.exercises.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class data_Table extends ModelAdapter<data> {
  public static final Property<Integer> id = new Property<Integer>(data.class, "id");

  public static final Property<String> title = new Property<String>(data.class, "title");

  public static final Property<String> image = new Property<String>(data.class, "image");

  public static final Property<String> content = new Property<String>(data.class, "content");

  /**
   * The order id, title, image, content matches the column order of the insert and update SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,image,content};

  public data_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<data> getModelClass() {
    return data.class;
  }

  @Override
  public final String getTableName() {
    return "`data`";
  }

  @Override
  public final data newInstance() {
    return new data();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is wrapped in backticks unless already quoted, so both "id" and "`id`" return the
    // id property; any other name throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`image`": {
        return image;
      }
      case "`content`": {
        return content;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, data model) {
    // Keys carry the same backtick quoting used in the SQL strings.
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`image`", model.image);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement stmt, data model, int start) {
    // Placeholders are shifted by start: with start 0, id binds at 1 and content at 4.
    // bindStringOrNull stores SQL NULL for a null string.
    stmt.bindLong(1 + start, model.id);
    stmt.bindStringOrNull(2 + start, model.title);
    stmt.bindStringOrNull(3 + start, model.image);
    stmt.bindStringOrNull(4 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement stmt, data model) {
    // Slots 1 to 4 fill the SET list and slot 5 fills WHERE `id`=?, so the row is located by the
    // model's own id.
    stmt.bindLong(1, model.id);
    stmt.bindStringOrNull(2, model.title);
    stmt.bindStringOrNull(3, model.image);
    stmt.bindStringOrNull(4, model.content);
    stmt.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement stmt, data model) {
    // The only placeholder is the id in the WHERE clause of the delete query.
    stmt.bindLong(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `data`(`id`,`title`,`image`,`content`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `data` SET `id`=?,`title`=?,`image`=?,`content`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `data` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing database without failing; id is the INTEGER
    // primary key.
    return "CREATE TABLE IF NOT EXISTS `data`(`id` INTEGER, `title` TEXT, `image` TEXT, `content` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, data model) {
    // Columns are read by name, and a column that is missing or NULL falls back to a default
    // instead of throwing.
    model.id = cursor.getIntOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.image = cursor.getStringOrDefault("image");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(data model, DatabaseWrapper wrapper) {
    // Runs a count query filtered by the primary-key clause and reports whether a row with this id
    // is stored.
    return SQLite.selectCountOf()
    .from(data.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(data model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id goes into the clause because it is the table's sole key column.
    clause.and(id.eq(model.id));
    return clause;
  }
}
