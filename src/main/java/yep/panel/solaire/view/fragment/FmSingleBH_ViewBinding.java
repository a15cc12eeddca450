/*
 * Binds FmSingleBH's recycler from the source view and nulls it on unbind. A second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yep.panel.solaire.R;

public class FmSingleBH_ViewBinding implements Unbinder {
  public FmSingleBH target;

  @UiThread
  public FmSingleBH_ViewBinding(FmSingleBH target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.id_single_bh_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmSingleBH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
