/*
 * Exposes the rows of the settings table to the UI and forwards create, update and delete requests
 * to coroutine jobs. The constructor reuses or builds a single Room database and a single
 * repository, both with double-checked locking. It then reads the rows once and registers a table
 * observer that reads them again after each change. onCleared removes the observer and cancels the
 * scope, which stops every job the scope has launched.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dallaren.creatorphotowatch.data.settings.LocalSettingDb;
import com.dallaren.creatorphotowatch.data.settings.LocalSettingDb_Impl;

import app.settings.data.SettingDao;
import app.settings.data.SettingDaoImpl;
import app.settings.data.SettingEntity;

import java.util.List;
import java.util.Set;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class SettingsViewModel extends AndroidViewModel {
    public final SettingsRepository repository;
    public final LocalSettingDb database;
    /**
     * Launched work runs on the main dispatcher under one Job, so cancelling that Job in onCleared
     * stops every pending read and write.
     */
    public final CoroutineScope scope;
    public MutableLiveData<List<SettingEntity>> settings;
    public final String tag;

    public SettingsViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        }
        this.tag = "SettingsViewModel";
        // A plain Job, not a SupervisorJob, so one failing launched block cancels the whole scope
        // and every later launch.
        CompletableJob job = JobKt.Job(null);
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));

        // lazily build the shared settings database
        LocalSettingDb.Companion databaseCompanion = LocalSettingDb.companion;
        // The check runs once without the lock and again inside it, so only the first model builds
        // the database and later ones skip the lock.
        LocalSettingDb instance = LocalSettingDb.instance;
        if (instance == null) {
            synchronized (databaseCompanion) {
                instance = LocalSettingDb.instance;
                if (instance == null) {
                    Context applicationContext = application.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    RoomDatabase.Builder<LocalSettingDb> builder = Room.databaseBuilder(applicationContext, LocalSettingDb.class, "settings_db");
                    // When the stored schema version has no migration path, Room drops and
                    // recreates the tables, and the stored settings are lost.
                    builder.fallbackToDestructiveMigration();
                    RoomDatabase built = builder.build();
                    Intrinsics.checkNotNullExpressionValue(built, "Room.databaseBuilder(app\u2026                 .build()");
                    instance = LocalSettingDb.instance = (LocalSettingDb) built;
                }
            }
        }
        database = instance;

        SettingsRepository.Companion repositoryCompanion = SettingsRepository.companion;
        // Casts to the generated implementation to reach its settingDao field, and creates one
        // SettingDaoImpl per database under that database's lock.
        LocalSettingDb_Impl databaseImpl = (LocalSettingDb_Impl) this.database;
        SettingDao dao;
        if (databaseImpl.settingDao != null) {
            dao = databaseImpl.settingDao;
        } else {
            synchronized (databaseImpl) {
                if (databaseImpl.settingDao == null) {
                    databaseImpl.settingDao = new SettingDaoImpl(databaseImpl);
                }
                dao = databaseImpl.settingDao;
            }
        }
        if (dao == null) {
            Intrinsics.checkNotNullParameter(dao, "settingsDao");
            throw null;
        }
        // Every model shares the first repository created; since the database above is shared,
        // that repository holds the same dao.
        SettingsRepository existing = SettingsRepository.instance;
        if (existing == null) {
            synchronized (repositoryCompanion) {
                existing = SettingsRepository.instance;
                if (existing == null) {
                    existing = new SettingsRepository(dao, null);
                    SettingsRepository.instance = existing;
                }
            }
        }
        repository = existing;
        // Starts empty until the first read below fills it.
        this.settings = new MutableLiveData<>();
        // The observer below reports only later changes, so this first read is what fills the list
        // when the model is created.
        loadSettings();
        // Every write to the table, through this model or another one (the editor's), reads the
        // rows again, so the list of faces sees every change.
        this.database.getInvalidationTracker().addObserver(this.tableObserver);
    }

    /**
     * Field initializers run right after super(), so this observer already exists when the
     * constructor registers it. It watches only the settings table.
     */
    public final InvalidationTracker.Observer tableObserver = new InvalidationTracker.Observer("settings") {
        @Override
        public void onInvalidated(Set<String> tables) {
            loadSettings();
        }
    };

    /**
     * Each call launches a separate read, so reads can overlap, and the last one to finish sets
     * the list.
     */
    private void loadSettings() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GetSettingJob(this).run(continuation));
    }

    /**
     * No reload is started here; the insert changes the table, and the table observer reads it
     * again.
     */
    public final void createSetting(SettingEntity setting) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AddSettingJob(this, setting).run(continuation));
    }

    public final void updateSetting(SettingEntity setting) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UpdateSettingJob(this, setting).run(continuation));
    }

    public final void deleteSetting(SettingEntity setting) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeleteSettingJob(this, setting).run(continuation));
    }


    @Override
    protected void onCleared() {
        Log.d(this.tag, "onCleared");
        // Removing the observer stops the tracker from calling a cleared model, and cancelling the
        // scope stops any job that is still running.
        this.database.getInvalidationTracker().removeObserver(this.tableObserver);
        JobKt.cancel(this.scope.getCoroutineContext(), null);

    }


}
