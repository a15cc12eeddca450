package com.aldevik.lib.adv.set.setting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActTest {
    @Test
    public void starts() {
        SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertEquals(3, act.viewPager.getAdapter().getCount());
    }
}
