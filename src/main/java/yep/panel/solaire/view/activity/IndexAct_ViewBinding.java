/*
 * Binds views and click handlers for IndexAct. The constructor looks up the pager, drawer and
 * refresh icon in the source view and assigns them to the activity's fields. It also attaches a
 * debouncing click listener to eight clickable views, each routing to onViewClicked. Those views
 * are kept in fields so that unbind can detach the listeners and drop every reference. unbind
 * works only once; a second call throws.
 */
package yep.panel.solaire.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixreno.lib_base.view.widget.CustomViewPager;

import yep.panel.solaire.R;

public class IndexAct_ViewBinding implements Unbinder {
    public IndexAct target;

    public View viewRefresh;
    public View viewMenuClose;
    public View viewMenuOpen;
    public View viewDrawerItem1;
    public View viewDrawerItem2;
    public View viewDrawerItem3;
    public View viewDrawerItem4;
    public View viewDrawerItem5;

    @UiThread
    public IndexAct_ViewBinding(IndexAct target) {
        // With no source given, the window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexAct_ViewBinding(final IndexAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
        // text names the field in that error.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.id_index_pager, "field 'mPager'", CustomViewPager.class);
        target.mDrawer = Utils.findRequiredViewAsType(source, R.id.id_index_drawer, "field 'mDrawer'", DrawerLayout.class);
        // The refresh icon is both a bound field and a click target, so it is looked up once,
        // cast, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.id_index_refresh, "field 'mImgRefresh' and method 'onViewClicked'");
        target.mImgRefresh = Utils.castView(view, R.id.id_index_refresh, "field 'mImgRefresh'", ImageView.class);
        viewRefresh = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_index_menu_close, "method 'onViewClicked'");
        viewMenuClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_index_menu_open, "method 'onViewClicked'");
        viewMenuOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drawer_item_1, "method 'onViewClicked'");
        viewDrawerItem1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drawer_item_2, "method 'onViewClicked'");
        viewDrawerItem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drawer_item_3, "method 'onViewClicked'");
        viewDrawerItem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drawer_item_4, "method 'onViewClicked'");
        viewDrawerItem4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drawer_item_5, "method 'onViewClicked'");
        viewDrawerItem5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexAct target = this.target;
        // target is cleared first, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mDrawer = null;
        target.mImgRefresh = null;

        // Clearing each listener drops the anonymous listeners, which capture target, so the views
        // no longer hold the activity.
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewMenuClose.setOnClickListener(null);
        viewMenuClose = null;
        viewMenuOpen.setOnClickListener(null);
        viewMenuOpen = null;
        viewDrawerItem1.setOnClickListener(null);
        viewDrawerItem1 = null;
        viewDrawerItem2.setOnClickListener(null);
        viewDrawerItem2 = null;
        viewDrawerItem3.setOnClickListener(null);
        viewDrawerItem3 = null;
        viewDrawerItem4.setOnClickListener(null);
        viewDrawerItem4 = null;
        viewDrawerItem5.setOnClickListener(null);
        viewDrawerItem5 = null;
    }
}
