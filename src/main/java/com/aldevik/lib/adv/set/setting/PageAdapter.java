/*
 * Backs a ViewPager with a fixed list of fragments and hands out the same instances by position.
 * The page count follows the list's size.
 */
package com.aldevik.lib.adv.set.setting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /** With the given behaviour, e.g. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the shown page resumed. */
    public PageAdapter(FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one. A position outside the list throws.
        return fragments.get(position);
    }
}
