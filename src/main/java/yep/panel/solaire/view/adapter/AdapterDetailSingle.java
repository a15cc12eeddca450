package yep.panel.solaire.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import yep.panel.solaire.view.fragment.FmSingle;
import yep.panel.solaire.view.fragment.FmSingleBH;
import yep.panel.solaire.view.fragment.FmSingleHistory;
import yep.panel.solaire.view.fragment.FmSingleProtection;

/**
 * The single-battery screen's child pages, by tab position: 0 protection, 1 live values,
 * 2 history, and 3 the protection counters (opened from the protection page's footer).
 */
public class AdapterDetailSingle extends FragmentPagerAdapter {
    private final List<Fragment> pages = Arrays.asList(FmSingleProtection.newInstance(), FmSingle.newInstance(),
            FmSingleHistory.newInstance(), FmSingleBH.newInstance());

    public AdapterDetailSingle(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
