/*
 * Binds FmVoltage's single and multi voltage views by id, failing at bind time if either is absent
 * or of another type. unbind() clears both fields and throws if the bindings were already
 * released.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yep.panel.solaire.R;
import yep.panel.solaire.view.widget.VoltageMore;
import yep.panel.solaire.view.widget.VoltageSingle;

public class FmVoltage_ViewBinding implements Unbinder {
  public FmVoltage target;

  @UiThread
  public FmVoltage_ViewBinding(FmVoltage target, View source) {
    this.target = target;

    target.mSingleView = Utils.findRequiredViewAsType(source, R.id.id_voltage_single, "field 'mSingleView'", VoltageSingle.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.id_voltage_more, "field 'mMoreView'", VoltageMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before being nulled so its fields can still be cleared, while a second
    // call sees null and throws.
    FmVoltage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingleView = null;
    target.mMoreView = null;
  }
}
