/*
 * Attaches FmSingle's text views, progress view and two switches to its layout by id, and detaches
 * them in unbind(). The charge and discharge switches each get a debounced click listener that
 * calls the same target.onViewClicked(v), passing the clicked view so the fragment can tell them
 * apart. The two switch views are also kept in fields so unbind() can strip their listeners after
 * nulling the fragment's fields. unbind() throws if the bindings were already cleared.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixreno.lib_base.view.widget.SwitchView;

import yep.panel.solaire.R;
import yep.panel.solaire.view.widget.DetailProView;

public class FmSingle_ViewBinding implements Unbinder {
  public FmSingle target;

  /**
   * Holds the charge switch view only so unbind() can clear its listener; it is the same object
   * stored in target.mSwitchCharge, which unbind() nulls first.
   */
  public View viewCharge;

  public View viewDischarge;

  @UiThread
  public FmSingle_ViewBinding(final FmSingle target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these ids fails when the fragment binds rather than on first use.
    target.mProView = Utils.findRequiredViewAsType(source, R.id.id_single_pro, "field 'mProView'", DetailProView.class);
    target.mTeStateValue = Utils.findRequiredViewAsType(source, R.id.id_single_state_value, "field 'mTeStateValue'", TextView.class);
    target.mTeStateKey = Utils.findRequiredViewAsType(source, R.id.id_single_state_key, "field 'mTeStateKey'", TextView.class);
    target.mTeCapacity = Utils.findRequiredViewAsType(source, R.id.id_single_capacity, "field 'mTeCapacity'", TextView.class);
    target.mTePower2 = Utils.findRequiredViewAsType(source, R.id.id_single_power2, "field 'mTePower2'", TextView.class);
    target.mTeVoltage = Utils.findRequiredViewAsType(source, R.id.id_single_voltage, "field 'mTeVoltage'", TextView.class);
    target.mTeCurrent = Utils.findRequiredViewAsType(source, R.id.id_single_current, "field 'mTeCurrent'", TextView.class);
    target.mTeTemp = Utils.findRequiredViewAsType(source, R.id.id_single_temp, "field 'mTeTemp'", TextView.class);
    target.mTeTempUnit = Utils.findRequiredViewAsType(source, R.id.id_single_temp_unit, "field 'mTeTempUnit'", TextView.class);
    target.mTeCycles = Utils.findRequiredViewAsType(source, R.id.id_single_cycles, "field 'mTeCycles'", TextView.class);
    // A plain lookup followed by castView is used instead of a single typed lookup because the
    // untyped view is also needed for the listener and the viewCharge field.
    view = Utils.findRequiredView(source, R.id.id_single_charge, "field 'mSwitchCharge' and method 'onViewClicked'");
    target.mSwitchCharge = Utils.castView(view, R.id.id_single_charge, "field 'mSwitchCharge'", SwitchView.class);
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local variable is reused for the second switch; viewCharge already holds the first, so
    // overwriting the local here loses nothing.
    view = Utils.findRequiredView(source, R.id.id_single_discharge, "field 'mSwitchDischarge' and method 'onViewClicked'");
    target.mSwitchDischarge = Utils.castView(view, R.id.id_single_discharge, "field 'mSwitchDischarge'", SwitchView.class);
    viewDischarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTePower = Utils.findRequiredViewAsType(source, R.id.id_single_power, "field 'mTePower'", TextView.class);
    target.mTeChargeState = Utils.findRequiredViewAsType(source, R.id.id_single_charge_state, "field 'mTeChargeState'", TextView.class);
    target.mTeProtection = Utils.findRequiredViewAsType(source, R.id.id_single_protection, "field 'mTeProtection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmSingle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProView = null;
    target.mTeStateValue = null;
    target.mTeStateKey = null;
    target.mTeCapacity = null;
    target.mTePower2 = null;
    target.mTeVoltage = null;
    target.mTeCurrent = null;
    target.mTeTemp = null;
    target.mTeTempUnit = null;
    target.mTeCycles = null;
    target.mSwitchCharge = null;
    target.mSwitchDischarge = null;
    target.mTePower = null;
    target.mTeChargeState = null;
    target.mTeProtection = null;

    // Listeners are removed through the saved views because the fragment's own references were
    // nulled just above.
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewDischarge.setOnClickListener(null);
    viewDischarge = null;
  }
}
