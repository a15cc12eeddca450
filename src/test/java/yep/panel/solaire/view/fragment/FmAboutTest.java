/*
 * Reaches page 4 of IndexAct from the splash and drives its language and temperature rows. The
 * language test picks Deutsch in LanguageDialog and checks that the choice is stored in KvStore
 * and that IndexAct finishes and starts MainActivity. It then launches again from that restart
 * intent and finds the German locale applied and Deutsch marked. The temperature test picks each
 * unit in CheckDialog and checks UnitSettings and the label. It then turns demo mode on to see
 * FmDetail's first row end in the Fahrenheit sign, and turns it off again.
 */
package yep.panel.solaire.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageDialog;
import app.language.LocaleUtil;
import app.util.KvStore;

import com.ixreno.lib_base.language.LanguageBean;
import com.ixreno.lib_base.view.widget.CheckDialog;

import config.app.unit.UnitSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.activity.MainActivity;

/** Page 4: language and temperature unit, from the splash through IndexAct. */
@RunWith(RobolectricTestRunner.class)
public class FmAboutTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Splash, index screen, page 4. */
    static IndexAct launch(Intent splash) {
        // A null argument is a first start, while a restart intent replays what IndexAct fired.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splash).setup().get();
        idle(2500);
        IndexAct index = Robolectric.buildActivity(IndexAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // q(4) moves the pager to page 4, and idle(0) runs the posted work so that page's views
        // are attached before they are looked up.
        index.q(4);
        idle(0);
        return index;
    }

    /**
     * Returns a language row's name label, whose text colour marks the current language.
     */
    private static TextView row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_adapter_change_language_te);
    }

    @Test
    public void languageIsStoredAndTheAppRestartsInIt() {
        IndexAct index = launch(null);
        assertEquals("panel solaire connect V1.0", ((TextView) index.findViewById(R.id.id_about_version)).getText().toString());
        index.findViewById(R.id.id_about_item_language).performClick();
        idle(0);
        LanguageDialog dialog = (LanguageDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.recyclerView;
        List<String> names = new ArrayList<>();
        for (LanguageBean bean : dialog.languages) names.add(bean.getName());
        assertEquals("[English, Deutsch, Español, Svenska, Italiano, Français]", names.toString());
        // The current language (English) is marked.
        assertEquals(ContextCompat.getColor(index, R.color.color_text_blue), row(list, 0).getCurrentTextColor());
        // Blue marks the current language's row and the 333 colour marks the others.
        assertEquals(ContextCompat.getColor(index, R.color.color_text_333), row(list, 1).getCurrentTextColor());

        // Tapping Deutsch stores de-rDE under LocaleUtil.languageKey and finishes IndexAct, and
        // the app comes back through MainActivity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("de-rDE", KvStore.getString(LocaleUtil.languageKey, ""));
        assertTrue(index.isFinishing());
        Intent restart = shadowOf(index).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        IndexAct again = launch(restart);
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The German resources give "4" for this string, which shows resources were reloaded in
        // the stored locale.
        assertEquals("4", again.getString(R.string.language));
        again.findViewById(R.id.id_about_item_language).performClick();
        idle(0);
        list = ((LanguageDialog) ShadowDialog.getLatestDialog()).recyclerView;
        // After the restart position 1, Deutsch, is the marked row.
        assertEquals(ContextCompat.getColor(index, R.color.color_text_blue), row(list, 1).getCurrentTextColor());
    }

    @Test
    public void temperatureUnitIsKept() {
        IndexAct index = launch(null);
        TextView label = index.findViewById(R.id.id_about_item_temp_value);
        // Choice 0 is Celsius and choice 1 is Fahrenheit. The loop ends on Fahrenheit, so the
        // dashboard check below sees it.
        for (int choice = 0; choice <= 1; choice++) {
            index.findViewById(R.id.id_about_item_temp).performClick();
            idle(0);
            CheckDialog dialog = (CheckDialog) ShadowDialog.getLatestDialog();
            dialog.recyclerView.findViewHolderForAdapterPosition(choice).itemView.performClick();
            assertEquals(choice == 1, UnitSettings.isFahrenheit());
            assertEquals(index.getString(choice == 1 ? R.string.str_temp_unit_f : R.string.str_temp_unit_s), label.getText().toString());
        }
        // The dashboard's rows follow it (demo batteries), and leaving demo mode clears them again.
        index.findViewById(R.id.id_drawer_item_2).performClick();
        // 2000 ms lets the demo batteries arrive and the dashboard fill its rows.
        idle(2000);
        // FmDetail sits at pager position 1, and its first row shows a demo battery's temperature.
        RecyclerView rows = ((FmDetail) index.pagerAdapter.getItem(1)).mRecycler;
        TextView temp = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_adapter_detail_more_item_temp);
        assertTrue(temp.getText().toString().endsWith("℉"));
        // Leaves demo mode, so the mock connections are gone after this test.
        index.findViewById(R.id.id_drawer_item_2).performClick();
        idle(0);
    }
}
