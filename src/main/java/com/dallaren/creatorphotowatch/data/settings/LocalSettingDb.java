/*
 * Abstract Room database for the settings table; LocalSettingDb_Impl supplies its schema, while a
 * static volatile instance field and an empty Companion are declared here.
 */
package com.dallaren.creatorphotowatch.data.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.room.RoomDatabase;

public abstract class LocalSettingDb extends RoomDatabase {
  public static volatile LocalSettingDb instance;
  public static final LocalSettingDb.Companion companion = new LocalSettingDb.Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
