package yep.panel.solaire.view.adapter;

import androidx.fragment.app.FragmentManager;

import com.aldevik.lib.adv.set.setting.PageAdapter;

import java.util.Arrays;

import yep.panel.solaire.view.fragment.FmSingle;
import yep.panel.solaire.view.fragment.FmSingleBH;
import yep.panel.solaire.view.fragment.FmSingleHistory;
import yep.panel.solaire.view.fragment.FmSingleProtection;

/**
 * The single-battery screen's child pages, by tab position: 0 protection, 1 live values,
 * 2 history, and 3 the protection counters (opened from the protection page's footer). A page is
 * resumed when it is shown.
 */
public class AdapterDetailSingle extends PageAdapter {

    public AdapterDetailSingle(FragmentManager fm) {
        // List order is the tab position. Moving an entry changes which page each position opens,
        // including the protection footer's jump to 3. All four pages are built here, with the
        // adapter.
        super(fm, Arrays.asList(FmSingleProtection.newInstance(), FmSingle.newInstance(),
                FmSingleHistory.newInstance(), FmSingleBH.newInstance()), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
