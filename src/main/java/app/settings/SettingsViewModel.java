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

import r.a.b1;
import r.a.d0;
import r.a.k;
import r.a.u_2;
import r.a.y0;

import t.b.k.i;
import t.o.q;

import u.c.a.b.b.l.d;

import w.s.b.h;

public final class SettingsViewModel extends t.o.a {
    public final SettingsRepository repository;
    public final LocalSettingDb database;
    public final u_2 scope;
    public q<List<SettingEntity>> settings;
    public final String tag;

    public SettingsViewModel(Application application) {
        super(application);
        if (application == null) {
            h.f("application");
            throw null;
        }
        this.tag = "SettingsViewModel";
        k job = d.b(null, 1, null);
        b1 dispatcher = d0.a();
        this.scope = d.a(w.q.f.a.a_2.d((y0) job, dispatcher));

        // lazily build the shared settings database
        LocalSettingDb.Companion databaseCompanion = LocalSettingDb.companion;
        // Double-checked on the companion. The unlocked read skips locking once the database
        // exists, and the locked re-read stops two threads from each building one.
        LocalSettingDb instance = LocalSettingDb.instance;
        if (instance == null) {
            synchronized (databaseCompanion) {
                instance = LocalSettingDb.instance;
                if (instance == null) {
                    // The application context is used so the shared database holds no
                    // shorter-lived context.
                    Context applicationContext = application.getApplicationContext();
                    h.b(applicationContext, "context.applicationContext");
                    t.u.k.a builder = i.j.R(applicationContext, LocalSettingDb.class, "settings_db");
                    builder.h = false;
                    builder.i = true;
                    t.u.k built = builder.a();
                    h.b(built, "Room.databaseBuilder(app\u2026                 .build()");
                    instance = LocalSettingDb.instance = (LocalSettingDb) built;
                }
            }
        }
        database = instance;

        SettingsRepository.Companion repositoryCompanion = SettingsRepository.companion;
        // The cast assumes the built database is LocalSettingDb_Impl. Any other subclass throws
        // ClassCastException here.
        LocalSettingDb_Impl databaseImpl = (LocalSettingDb_Impl) this.database;
        SettingDao dao;
        if (databaseImpl.settingDao != null) {
            dao = databaseImpl.settingDao;
        } else {
            // The locked re-check creates the DAO at most once, even when two threads both saw
            // null above.
            synchronized (databaseImpl) {
                if (databaseImpl.settingDao == null) {
                    databaseImpl.settingDao = new SettingDaoImpl(databaseImpl);
                }
                dao = databaseImpl.settingDao;
            }
        }
        if (dao == null) {
            h.f("settingsDao");
            throw null;
        }
        // The same double-checked pattern applies here. Only the first view model's dao goes into
        // the repository, and later view models reuse that instance.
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
        // Starts empty. Nothing in this class fills it.
        this.settings = new q<>();
    }


    @Override
    public void a() {
        Log.d(this.tag, "onCleared");
        // Runs when the model is cleared and acts on the scope built in the constructor.
        d.r(this.scope.g(), null, 1, null);

    }


}
