/*
 * Tells DBFlow about AppDatabase, taking its name and version from AppDatabase's constants. The
 * constructor registers the definition under the database class and, through addModelAdapter,
 * under the data and fav classes, whose adapters supply the tables.
 */
package neck.workouts.exercises.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The definition of AppDatabase, as DBFlow generates it: its name, its version and its tables.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

  public AppDatabase_Database(DatabaseHolder holder) {
    // Keyed by the database class, so FlowManager.getDatabase(AppDatabase.class) finds this
    // definition.
    holder.putDatabaseForTable(AppDatabase.class, this);
    addModelAdapter(new data_Table(this), holder);
    addModelAdapter(new fav_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override
  public final String getDatabaseName() {
    return AppDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return AppDatabase.VERSION;
  }
}
