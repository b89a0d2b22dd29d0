/*
 * Registers AppDatabase's definition, whose constructor records itself and both table adapters in
 * this holder.
 */
package com.raizlabs.android.dbflow.config;

import neck.workouts.exercises.model.AppDatabase_Database;

/**
 * The app's databases, as DBFlow generates this holder for FlowManager.init to load.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    new AppDatabase_Database(this);
  }
}
