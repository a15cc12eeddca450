package config.app.unit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.KvStore;

/** Settings go through KvStore (MMKV) to disk and are there again after the store starts anew. */
@RunWith(RobolectricTestRunner.class)
public class UnitSettingsTest {

    @Test
    public void savedSettingsSurviveANewStoreStart() {
        Context context = RuntimeEnvironment.getApplication();
        // Reloaded first, so the defaults below are read from the store's file and not from
        // memory.
        KvStore.dumpStore(context);
        assertFalse(UnitSettings.isFahrenheit());
        assertFalse(UnitSettings.isDeveloperMode());

        UnitSettings.setFahrenheit(true);
        // Unlocking is what isDeveloperMode reads back below.
        UnitSettings.setUnlocked(true);
        // What the next process start does: MMKV is initialised again and its file read back.
        KvStore.dumpStore(context);

        assertTrue(UnitSettings.isFahrenheit());
        assertTrue(UnitSettings.isDeveloperMode());
    }
}
