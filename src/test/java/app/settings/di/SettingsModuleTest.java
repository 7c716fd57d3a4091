package app.settings.di;

import com.dallaren.creatorphotowatch.AppReset;

import static org.junit.Assert.assertSame;

import app.faceadd.SettingViewModel;

import com.dallaren.creatorphotowatch.data.model.SettingModel;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParametersKt;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsModuleTest {

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    @Test
    public void settingsModuleBuildsSettingViewModelFromTheGivenModel() {
        Koin koin = KoinApplication.Companion.init().modules(SettingsModuleKt.settingsModule).getKoin();
        SettingModel model = new SettingModel();

        SettingViewModel viewModel = (SettingViewModel) koin.get(Reflection.getOrCreateKotlinClass(SettingViewModel.class), null,
                () -> DefinitionParametersKt.parametersOf(model));

        assertSame(model, viewModel.settings);
    }
}
