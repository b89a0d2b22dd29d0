/*
 * Holds the database name and schema version as shared constants.
 */
package neck.workouts.exercises.model;

public class AppDatabase {

    public static final String NAME = "neck3";
    public static final int VERSION = 1;
}
