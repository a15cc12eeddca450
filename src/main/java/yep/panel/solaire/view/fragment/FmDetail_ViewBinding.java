/*
 * Binds FmDetail's top view and recycler from the source view. findRequiredViewAsType fails at
 * bind time if either view is absent or of another type. unbind nulls both fields, and a repeated
 * unbind throws because target was already cleared.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yep.panel.solaire.R;
import yep.panel.solaire.view.widget.DetailMoreTopView;

public class FmDetail_ViewBinding implements Unbinder {
  public FmDetail target;

  @UiThread
  public FmDetail_ViewBinding(FmDetail target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.id_detail_more_top, "field 'mTopView'", DetailMoreTopView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.id_detail_more_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mRecycler = null;
  }
}
