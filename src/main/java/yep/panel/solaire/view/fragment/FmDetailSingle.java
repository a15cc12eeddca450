/*
 * Hosts a paged detail screen in which a three-tab bottom bar drives a custom view pager whose
 * pages come from AdapterDetailSingle. initViews builds the tabs first and then attaches the
 * adapter through the child fragment manager. Picking a tab moves the pager to the same index. An
 * event with code 10001 jumps to page 3, and the back button either leaves page 3 for page 0 or
 * calls q(1) on the hosting IndexAct.
 */
package yep.panel.solaire.view.fragment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import c.e.app.event.DataEventMessage;

import com.ixreno.lib_base.view.widget.CustomViewPager;
import com.ixreno.lib_base.view.widget.tab.bottom.TabBottomInfo;
import com.ixreno.lib_base.view.widget.tab.bottom.TabBottomLayout;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.adapter.AdapterDetailSingle;

public class FmDetailSingle extends BaseFm {


    public static Fragment newInstance() {
        FmDetailSingle fm = new FmDetailSingle();
        return fm;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_detail_single;
    }

    @BindView(R.id.id_detail_single_pager)
    public CustomViewPager mPager;
    @BindView(R.id.id_detail_single_bottom)
    public TabBottomLayout mTabBottom;

    public AdapterDetailSingle adapter;


    @Override
    public void initViews() {
        setupTabs();
        setupPager();
    }

    public final void setupTabs() {
        List<TabBottomInfo> tabInfos = new ArrayList<>();
        // Tabs are added in order, so tab positions 0, 1 and 2 become pager items 0, 1 and 2
        // through the change listener below.
        tabInfos.add(new TabBottomInfo(R.mipmap.img_navigation_1_off, R.mipmap.img_navigation_1_on, getString(R.string.str_protection), R.color.color_navigation_off, R.color.color_navigation_on));
        tabInfos.add(new TabBottomInfo(R.mipmap.img_navigation_2_off, R.mipmap.img_navigation_2_on, getString(R.string.str_dashboard), R.color.color_navigation_off, R.color.color_navigation_on));
        tabInfos.add(new TabBottomInfo(R.mipmap.img_navigation_3_off, R.mipmap.img_navigation_3_on, getString(R.string.str_history), R.color.color_navigation_off, R.color.color_navigation_on));
        mTabBottom.setTabInfos(tabInfos);
        mTabBottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_navigation_bg));
        mTabBottom.setOnChangeListener(new TabBottomLayout.OnChangeListener() {
            @Override
            public void onChange(int position) {
                mPager.setCurrentItem(position);
            }
        });
        mTabBottom.selectDefault(true);
    }

    public final void setupPager() {
        adapter = new AdapterDetailSingle(getChildFragmentManager());
        mPager.setAdapter(adapter);
        // ViewPager keeps this many pages on each side of the current one, so pages 0 to 3 all
        // stay created whichever one is showing.
        mPager.setOffscreenPageLimit(3);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMessage(DataEventMessage event) {
        super.onMessage(event);
        // Page 3 has no tab of its own; this event is the way onto it that the fragment handles.
        if (event.getCode() == 10001) {
            mPager.setCurrentItem(3);
        }
    }

    @OnClick(R.id.id_detail_single_back)
    public void onViewClicked() {
        // From page 3 the back button returns to the first tab's page. From any tab page it goes
        // to the host activity, and the cast requires that host to be an IndexAct.
        if (mPager.getCurrentItem() == 3) {
            mPager.setCurrentItem(0);

        } else {
            ((IndexAct) getActivity()).q(1);
        }

    }
}
