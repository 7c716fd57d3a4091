package com.dallaren.creatorphotowatch;

import androidx.lifecycle.ViewModelProvider;

import com.dallaren.creatorphotowatch.data.billing.localdb.LocalBillingDb;
import com.dallaren.creatorphotowatch.data.settings.LocalSettingDb;
import com.dallaren.creatorphotowatch.services.ConsumerFactory;
import com.samsung.android.sdk.accessory.SAAgentV2;

import java.lang.reflect.Field;

import app.billing.BillingRepository;
import app.notification.NotificationChannelHelper;
import app.settings.SettingsRepository;
import app.settings.di.SettingsModuleKt;

import org.koin.core.context.GlobalContextExtKt;

/**
 * Robolectric runs every test in one class loader, so what the app keeps for its process (Koin,
 * the singletons, lifecycle's view model factory holding the first test's Application) is reset
 * after each test that starts the app.
 */
public final class AppReset {
    public static void reset() throws Exception {
        SettingsModuleKt.settingsModule.setLoaded(false);
        GlobalContextExtKt.stopKoin();
        ConsumerFactory.instant = null;
        NotificationChannelHelper.instance = null;
        SAAgentV2.watchOn = true;
        SAAgentV2.accessoryOn = true;
        LocalSettingDb.instance = null;
        SettingsRepository.instance = null;
        BillingRepository.instance = null;
        LocalBillingDb.instance = null;
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
