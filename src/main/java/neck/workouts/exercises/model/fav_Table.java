/*
 * Maps the fav model's id, title and content fields onto a SQLite table named fav through DBFlow's
 * ModelAdapter, with the same structure as the data table but without an image column. Typed
 * Property constants serve queries, the binding methods fill the placeholders of the fixed insert,
 * update and delete SQL in column order, and loadFromCursor rebuilds a model from a row. Rows are
 * keyed by id, which getPrimaryConditionClause and exists rely on.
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

public final class fav_Table extends ModelAdapter<fav> {
  public static final Property<Integer> id = new Property<Integer>(fav.class, "id");

  public static final Property<String> title = new Property<String>(fav.class, "title");

  public static final Property<String> content = new Property<String>(fav.class, "content");

  /**
   * Three columns, ordered as in the insert and update statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,content};

  public fav_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<fav> getModelClass() {
    return fav.class;
  }

  @Override
  public final String getTableName() {
    return "`fav`";
  }

  @Override
  public final fav newInstance() {
    return new fav();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are normalised to backtick form first; a column belonging to another table, such as
    // image, throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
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
  public final void bindToInsertValues(ContentValues values, fav model) {
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement stmt, fav model, int start) {
    // With start 0 the three values land in slots 1, 2 and 3; a nonzero start shifts all three
    // together.
    stmt.bindLong(1 + start, model.id);
    stmt.bindStringOrNull(2 + start, model.title);
    stmt.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement stmt, fav model) {
    // The SET list takes slots 1 to 3 and the WHERE id takes slot 4, so there is one placeholder
    // fewer than in the data table.
    stmt.bindLong(1, model.id);
    stmt.bindStringOrNull(2, model.title);
    stmt.bindStringOrNull(3, model.content);
    stmt.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement stmt, fav model) {
    stmt.bindLong(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `fav`(`id`,`title`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `fav` SET `id`=?,`title`=?,`content`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `fav` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // No image column exists here, so fav rows hold only id, title and content.
    return "CREATE TABLE IF NOT EXISTS `fav`(`id` INTEGER, `title` TEXT, `content` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, fav model) {
    // Each field is filled from the column of the same name, with defaults for absent or NULL
    // values.
    model.id = cursor.getIntOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(fav model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's id to decide whether the record is already saved.
    return SQLite.selectCountOf()
    .from(fav.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(fav model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id equality alone identifies a fav row.
    clause.and(id.eq(model.id));
    return clause;
  }
}
