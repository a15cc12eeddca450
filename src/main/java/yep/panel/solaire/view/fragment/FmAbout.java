/*
 * Shows the app version and answers three taps: the back view calls q(0) on the host IndexAct, the
 * language item opens a language picker, and the temperature item opens a unit picker. A language
 * pick is stored, the Bluetooth connection, scan and service are shut down, and MainActivity is
 * started in a cleared task. A unit pick updates the label in place and is stored through
 * UnitSettings. Views and the click handler are wired by FmAbout_ViewBinding.
 */
package yep.panel.solaire.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.language.LanguageBeans;
import app.language.LanguageDialog;
import app.language.LocaleUtil;
import app.util.KvStore;
import app.util.ParseUtils;
import app.battery.protocol.BleManager;
import config.app.unit.UnitSettings;

import com.ixreno.lib_base.bean.KeyValueBean;
import com.ixreno.lib_base.language.LanguageBean;
import com.ixreno.lib_base.utils.ble.BleService;
import com.ixreno.lib_base.view.widget.CheckDialog;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.activity.MainActivity;

public class FmAbout extends BaseFm {

    public static Fragment newInstance() {
        return new FmAbout();
    }

    @BindView(R.id.id_about_version)
    public TextView mTeVersion;
    @BindView(R.id.id_about_item_temp_value)
    public TextView mTeTempValue;

    @Override
    public int getLayoutId() {
        return R.layout.fm_about;
    }

    @Override
    public void initViews() {
        // The version name read for the package is appended after a fixed prefix, so version 1.2
        // shows as "panel solaire connect V1.2".
        String version = ParseUtils.getVersionName(mContext);
        mTeVersion.setText("panel solaire connect V" + version);
    }

    @OnClick({R.id.id_about_back, R.id.id_about_item_language, R.id.id_about_item_temp})
    public void onViewClicked(View view) {
        // One handler serves all three bound views, so the source is told apart by its id; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.id_about_back:
                ((IndexAct) getActivity()).q(0);
                break;
            case R.id.id_about_item_language:
                changeLanguage();
                break;
            case R.id.id_about_item_temp:
                chooseTempUnit();
                break;
        }
    }

    public final void changeLanguage() {
        final LanguageBean english = LanguageBeans.english();
        final LanguageBean german = LanguageBeans.german();
        final LanguageBean spanish = LanguageBeans.spanish();
        final LanguageBean swedish = LanguageBeans.swedish();
        final LanguageBean italian = LanguageBeans.italian();
        final LanguageBean french = LanguageBeans.french();

        // The dialog lists the languages in this order, and the chosen one reaches logoutToMain as
        // a string.
        List<LanguageBean> beans = LanguageBeans.of(english, german, spanish, swedish, italian, french);

        LanguageDialog.create(mContext, beans, this::logoutToMain);
    }

    /**
     * The language is saved before anything else so it is already stored when MainActivity starts.
     * The Bluetooth link, scan and service are stopped before the restart, and the task is cleared
     * so no screen built with the old setting stays on the back stack.
     */
    private void logoutToMain(String language) {
        KvStore.putValue(LocaleUtil.languageKey, language);
        BleManager.resetConnection();
        BleManager.stopScan();
        BleService.stop(mContext);
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    public final void chooseTempUnit() {
        List<KeyValueBean> beans = new ArrayList<>();
        beans.add(KeyValueBean.get(getString(R.string.str_temp_unit_s), "0"));
        beans.add(KeyValueBean.get(getString(R.string.str_temp_unit_f), "1"));

        CheckDialog.showIndexedSelect(mContext, beans, new CheckDialog.IndexedSelectListener() {
            @Override
            public void onIndexedItemSelected(int index, KeyValueBean bean) {
                // Only the position is read, not the bean's "0" or "1" value: index 0 shows the
                // first label and stores false, and any other index shows the second label and
                // stores true.
                boolean isFahrenheit = true;
                if (index == 0) {
                    mTeTempValue.setText(R.string.str_temp_unit_s);
                    isFahrenheit = false;
                } else {
                    mTeTempValue.setText(R.string.str_temp_unit_f);
                }
                UnitSettings.setFahrenheit(isFahrenheit);
            }
        });
    }
}
