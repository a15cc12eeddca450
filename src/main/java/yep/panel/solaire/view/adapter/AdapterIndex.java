package yep.panel.solaire.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import yep.panel.solaire.view.fragment.FmAbout;
import yep.panel.solaire.view.fragment.FmBleList;
import yep.panel.solaire.view.fragment.FmDetail;
import yep.panel.solaire.view.fragment.FmDetailSingle;
import yep.panel.solaire.view.fragment.FmVoltage;

/**
 * The index screen's pages, by the numbers its callers use: 0 FmBleList, 1 FmDetail,
 * 2 FmDetailSingle, 3 FmVoltage, 4 FmAbout.
 */
public class AdapterIndex extends FragmentPagerAdapter {
    private final List<Fragment> pages = Arrays.asList(FmBleList.newInstance(), FmDetail.newInstance(), FmDetailSingle.newInstance(),
            new FmVoltage(), FmAbout.newInstance());

    public AdapterIndex(FragmentManager fm) {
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
