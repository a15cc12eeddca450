/*
 * Binds and releases FmSingleProtection's RecyclerView field: the constructor looks it up by id
 * and fails if it is absent or of the wrong type, and unbind() nulls it, throwing if called a
 * second time.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yep.panel.solaire.R;

public class FmSingleProtection_ViewBinding implements Unbinder {
  public FmSingleProtection target;

  @UiThread
  public FmSingleProtection_ViewBinding(FmSingleProtection target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.id_single_protection_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmSingleProtection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
