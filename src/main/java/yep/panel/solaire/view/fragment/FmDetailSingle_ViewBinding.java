/*
 * Butter Knife binding that fills FmDetailSingle's pager and tab bar fields from the inflated view
 * and routes clicks on the back view to onViewClicked through a debouncing listener. unbind
 * reverses all of this and may run only once.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixreno.lib_base.view.widget.CustomViewPager;
import com.ixreno.lib_base.view.widget.tab.bottom.TabBottomLayout;

import yep.panel.solaire.R;

public class FmDetailSingle_ViewBinding implements Unbinder {
  public FmDetailSingle target;

  public View backView;

  @UiThread
  public FmDetailSingle_ViewBinding(FmDetailSingle target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_detail_single_pager, "field 'mPager'", CustomViewPager.class);
    target.mTabBottom = Utils.findRequiredViewAsType(source, R.id.id_detail_single_bottom, "field 'mTabBottom'", TabBottomLayout.class);
    view = Utils.findRequiredView(source, R.id.id_detail_single_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can detach its click listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FmDetailSingle target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabBottom = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
