/*
 * Fragment that only inflates the drawer layout; initViews sets up nothing further.
 */
package yep.panel.solaire.view.fragment;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;

public class FmDrawer extends BaseFm {

    @Override
    public int getLayoutId() {
        return R.layout.fm_drawer;
    }

    @Override
    public void initViews() {
    }
}
