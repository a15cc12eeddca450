/*
 * Hosts a settings screen: a tab strip over a ViewPager of setting fragments, plus single, batch
 * and send buttons that switch how those fragments apply changes. onCreate reads the "canChange"
 * extra before initViews and setupPager, because both branch on it. On the "ALLIED" channel with
 * canChange false, the header groups are hidden and the pager gets only the advanced-settings
 * page. Otherwise the pager holds three fragments, and a page listener moves the indicator line
 * and recolours the tab labels. onClick routes button presses to the fragments, and onDestroy
 * clears the BLE write state and queues one fixed command.
 */
package com.aldevik.lib.adv.set.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;

import com.ixreno.lib_base.view.LibBaseAct;
import com.ixreno.lib_base.view.widget.MagicIndicatorView;
import app.resources.AppInitializer;
import app.util.AutoSizeUtils;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;
import com.lib.ble.bean.ShowConnectBleWriteBean;
import com.aldevik.lib.adv.set.R;

import java.util.ArrayList;
import java.util.List;

public class SettingAct extends LibBaseAct implements View.OnClickListener {

    public MagicIndicatorView indicatorView;
    public ViewPager viewPager;
    public TextView singleButton;
    public TextView batchButton;
    public TextView sendButton;
    public TextView tabOne;
    public TextView tabTwo;
    public TextView tabThree;
    public View indicatorLine;
    public float indicatorWidth;
    public ImageView backButton;
    public FmAdvancedSet advancedFragment;
    public FmSettingRight rightFragment;
    public FmCalibration calibrationFragment;

    /**
     * Never read or written anywhere in this class.
     */
    public boolean isLoaded = true;
    /**
     * Defaults to true when the launching intent carries no "canChange" extra, as it does when
     * opened through launch.
     */
    public boolean canChange = true;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingAct.class);
        context.startActivity(intent);
    }

    public int getLayoutId() {
       return R.layout.act_setting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (ImmersionBar.hasNotchScreen(this)) {
            statusBar.fitsSystemWindows(false).transparentStatusBar().init();
        } else {
            statusBar.init();
        }
        // Must run before initViews and setupPager, since both hide or create views depending on
        // this flag.
        canChange = getIntent().getBooleanExtra("canChange", true);
        initViews();
        setupPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the BLE helper's write state first, then queues a fixed command string with a -1
        // argument for the manager to send after this screen closes.
        BleHelper.cleanWrite();
        FastBleManager.addShowWrite(new ShowConnectBleWriteBean("DD5A01020000FFFD77", -1));
    }

    /**
     * Builds the pager adapter. In the ALLIED, non-editable case it returns early with only
     * advancedFragment set, so rightFragment and calibrationFragment stay null and the indicator
     * view is left unconfigured.
     */
    public void setupPager() {

        if ("ALLIED".equals(AppInitializer.getChannel())) {
            if (!canChange) {
                List<Fragment> fragments = new ArrayList<>();
                advancedFragment = FmAdvancedSet.newInstance(canChange);
                fragments.add(advancedFragment);
                PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(pageAdapter);
                return;
            }
        }

        indicatorView.setTextBold(true);

        indicatorView.setLineMode(2);
        indicatorView.setColorId(R.color.color_text_fff, R.color.color_green);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.str_base_settings));
        titles.add(getString(R.string.str_function_settings));
        // Only two titles are passed here, while the pager below holds three fragments.
        indicatorView.setData(viewPager, titles);

        List<Fragment> fragments = new ArrayList<>();
        advancedFragment = FmAdvancedSet.newInstance(canChange);

        fragments.add(advancedFragment);
        rightFragment = FmSettingRight.newInstance(canChange);
        fragments.add(rightFragment);
        calibrationFragment = FmCalibration.newInstance();
        fragments.add(calibrationFragment);

        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pageAdapter);
        // A limit of 3 keeps every page of this three-page adapter in memory instead of letting
        // the pager destroy pages it has scrolled away from.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tracks the finger continuously. Position 1 with offset 0.5 gives w = 1.5, so the
                // line shifts 1.5 × indicatorWidth, halfway between the second and third tabs.
                float w = position + positionOffset;
                indicatorLine.setTranslationX(w * indicatorWidth);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab takes color_text_fff and the other two a fixed grey. Positions
                // outside 0–2 leave the colours unchanged.
                if (position == 0) {
                        tabOne.setTextColor(ContextCompat.getColor(activity, R.color.color_text_fff));
                        tabTwo.setTextColor(Color.parseColor("#91949F"));
                        tabThree.setTextColor(Color.parseColor("#91949F"));
                } else if (position == 1) {
                        tabOne.setTextColor(Color.parseColor("#91949F"));
                        tabTwo.setTextColor(ContextCompat.getColor(activity, R.color.color_text_fff));
                        tabThree.setTextColor(Color.parseColor("#91949F"));
                } else if (position == 2) {
                        tabOne.setTextColor(Color.parseColor("#91949F"));
                        tabTwo.setTextColor(Color.parseColor("#91949F"));
                        tabThree.setTextColor(ContextCompat.getColor(activity, R.color.color_text_fff));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Looks up the views and wires click listeners. It reads canChange, so onCreate calls it only
     * after that flag is set.
     */
    public final void initViews() {

        indicatorView = findViewById(R.id.id_set_indicator);
        viewPager = findViewById(R.id.id_set_pager);

        if ("ALLIED".equals(AppInitializer.getChannel())) {
            if (!canChange) {
                // Hides the button row and the tab row together, matching setupPager's single-page
                // branch for the same condition.
                findViewById(R.id.id_set_group).setVisibility(View.GONE);
                findViewById(R.id.id_set_indicator_group).setVisibility(View.GONE);
            }
        }

        singleButton = findViewById(R.id.id_set_single);
        batchButton = findViewById(R.id.id_set_batch);
        sendButton = findViewById(R.id.id_set_send);

        tabOne = findViewById(R.id.id_set_indicator_1);
        tabTwo = findViewById(R.id.id_set_indicator_2);
        tabThree = findViewById(R.id.id_set_indicator_3);
        indicatorLine = findViewById(R.id.id_set_indicator_view);
        // The per-tab distance that onPageScrolled multiplies by the fractional page index,
        // converted from 246 dp to pixels.
        indicatorWidth = AutoSizeUtils.dpToPx(activity, 246);

        backButton = findViewById(R.id.id_set_back);

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        batchButton.setOnClickListener(this);
        singleButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.id_set_back) {
            finish();
        } else if (id == R.id.id_set_single) {
            sendButton.setVisibility(View.GONE);
            singleButton.setTextColor(ContextCompat.getColor(activity, R.color.color_text_333));
            singleButton.setBackgroundResource(R.drawable.draw_radio_12_solid_fff);
            batchButton.setTextColor(ContextCompat.getColor(activity, R.color.color_text_fff));
            batchButton.setBackgroundResource(0);
            advancedFragment.setImmediate(true);
            rightFragment.setImmediate(true);
        } else if (id == R.id.id_set_batch) {
            sendButton.setVisibility(View.VISIBLE);
            singleButton.setTextColor(ContextCompat.getColor(activity, R.color.color_text_fff));
            singleButton.setBackgroundResource(0);
            batchButton.setTextColor(ContextCompat.getColor(activity, R.color.color_text_333));
            batchButton.setBackgroundResource(R.drawable.draw_radio_12_solid_fff);
            advancedFragment.setImmediate(false);
            rightFragment.setImmediate(false);
        } else if (id == R.id.id_set_send) {
            // Pending changes go out only when editing is allowed. Otherwise a send press does
            // nothing.
            if (canChange) {
                advancedFragment.sendPending();
                rightFragment.sendPending();
            }
        } else if (id == R.id.id_set_indicator_1) {
                viewPager.setCurrentItem(0);
        } else if (id == R.id.id_set_indicator_2) {
                viewPager.setCurrentItem(1);
        } else if (id == R.id.id_set_indicator_3) {
                viewPager.setCurrentItem(2);
        }
    }
}
