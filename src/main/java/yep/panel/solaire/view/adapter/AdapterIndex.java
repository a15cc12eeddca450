package yep.panel.solaire.view.adapter;

import androidx.fragment.app.FragmentManager;

import com.aldevik.lib.adv.set.setting.PageAdapter;

import java.util.Arrays;

import yep.panel.solaire.view.fragment.FmAbout;
import yep.panel.solaire.view.fragment.FmBleList;
import yep.panel.solaire.view.fragment.FmDetail;
import yep.panel.solaire.view.fragment.FmDetailSingle;
import yep.panel.solaire.view.fragment.FmVoltage;

/**
 * The index screen's pages, by the numbers its callers use: 0 FmBleList, 1 FmDetail,
 * 2 FmDetailSingle, 3 FmVoltage, 4 FmAbout. A page is resumed when it is shown.
 */
public class AdapterIndex extends PageAdapter {

    public AdapterIndex(FragmentManager fm) {
        // Callers pass these positions as plain numbers, so inserting or moving a page shifts
        // every later one. FmVoltage alone is built by its constructor.
        super(fm, Arrays.asList(FmBleList.newInstance(), FmDetail.newInstance(), FmDetailSingle.newInstance(),
                new FmVoltage(), FmAbout.newInstance()), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
