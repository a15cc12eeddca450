/*
 * Wires FmBleList to its layout. Five views are looked up by id and cast, throwing if any is
 * missing, and clicks on the confirm view call onViewClicked with no argument. unbind clears all
 * of it once.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixreno.lib_base.view.widget.PullRefreshView;
import com.ixreno.lib_base.view.widget.TitleView;

import yep.panel.solaire.R;

public class FmBleList_ViewBinding implements Unbinder {
  public FmBleList target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View okView;

  @UiThread
  public FmBleList_ViewBinding(final FmBleList target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_title, "field 'mTitle'", TitleView.class);
    target.mSearchEd = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_ed, "field 'mSearchEd'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.id_ble_connect_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mImgRefresh = Utils.findRequiredViewAsType(source, R.id.id_ble_list_refresh, "field 'mImgRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_ble_list_ok, "method 'onViewClicked'");
    okView = view;
    // The debouncing listener drops quick repeat taps before they reach onViewClicked.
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
    FmBleList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of clearing twice. The fragment's
    // view fields are nulled so they do not outlive the layout.
    this.target = null;

    target.mTitle = null;
    target.mSearchEd = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mImgRefresh = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
