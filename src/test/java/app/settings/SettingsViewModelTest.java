package app.settings;

import com.dallaren.creatorphotowatch.AppReset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallaren.creatorphotowatch.data.settings.LocalSettingDb;

import app.settings.data.SettingEntity;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {
    /** The list's model (My faces) and the editor's, each built as its fragment builds it. */
    private SettingsViewModel model;
    private SettingsViewModel editor;

    @Before
    public void setUp() {
        // the shared database and repository outlive a test; each test starts on its own files
        model = new SettingsViewModel(RuntimeEnvironment.getApplication());
        editor = new SettingsViewModel(RuntimeEnvironment.getApplication());
        awaitSettings(List::isEmpty);
    }

    @After
    public void tearDown() throws Exception {
        model.database.close();
        AppReset.reset();
    }

    @Test
    public void createThenUpdateKeepsOneRow() {
        editor.createSetting(new SettingEntity("a.png", "{}"));
        SettingEntity stored = awaitSettings(list -> list.size() == 1).get(0);
        assertEquals("a.png", stored.image);

        SettingEntity changed = new SettingEntity("b.png", "{\"x\":1}");
        changed.id = stored.id;
        editor.updateSetting(changed);
        List<SettingEntity> rows = awaitSettings(list -> list.stream().anyMatch(e -> e.image.equals("b.png")));
        assertEquals(1, rows.size());
        assertEquals(stored.id, rows.get(0).id);
        assertEquals("{\"x\":1}", rows.get(0).setting);
    }

    @Test
    public void deleteRemovesTheRow() {
        editor.createSetting(new SettingEntity("a.png", "{}"));
        SettingEntity stored = awaitSettings(list -> list.size() == 1).get(0);

        SettingEntity gone = new SettingEntity("", "");
        gone.id = stored.id;
        editor.deleteSetting(gone);
        awaitSettings(List::isEmpty);
    }

    /** Runs the main looper until settings holds a list that passes the check. */
    private List<SettingEntity> awaitSettings(Predicate<List<SettingEntity>> check) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<SettingEntity> list = model.settings.getValue();
            if (list != null && check.test(list)) {
                return list;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("settings never passed the check: " + model.settings.getValue());
    }
}
