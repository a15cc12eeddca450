/*
 * Binds FmVoltageSingle's title, four summary items, recycler and two switches to views looked up
 * by id, and releases them in unbind(). Both switches get a debounced listener that forwards the
 * clicked view to target.onViewClicked(v), which picks the command by view id. unbind() runs once:
 * it nulls the fragment's fields, then removes the two listeners through views it kept for that
 * purpose.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixreno.lib_base.view.widget.SwitchView;
import com.ixreno.lib_base.view.widget.TitleView;

import yep.panel.solaire.R;
import yep.panel.solaire.view.widget.CellTopItemVIew;

public class FmVoltageSingle_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as released; unbind() checks it to reject a second call.
   */
  public FmVoltageSingle target;

  public View viewCellCharge;

  public View viewCellDischarge;

  @UiThread
  public FmVoltageSingle_ViewBinding(final FmVoltageSingle target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_cell_title, "field 'mTitle'", TitleView.class);
    target.idCellVoltage = Utils.findRequiredViewAsType(source, R.id.id_cell_voltage, "field 'idCellVoltage'", CellTopItemVIew.class);
    target.idCellDiff = Utils.findRequiredViewAsType(source, R.id.id_cell_diff, "field 'idCellDiff'", CellTopItemVIew.class);
    target.idCellMaxVoltage = Utils.findRequiredViewAsType(source, R.id.id_cell_max_voltage, "field 'idCellMaxVoltage'", CellTopItemVIew.class);
    target.idCellMinVoltage = Utils.findRequiredViewAsType(source, R.id.id_cell_min_voltage, "field 'idCellMinVoltage'", CellTopItemVIew.class);
    target.idCellRecycler = Utils.findRequiredViewAsType(source, R.id.id_cell_recycler, "field 'idCellRecycler'", RecyclerView.class);
    // The switch is fetched untyped first because the plain View is also stored and given the
    // listener; castView then checks that it is a SwitchView.
    view = Utils.findRequiredView(source, R.id.id_cell_charge, "field 'idCellCharge' and method 'onViewClicked'");
    target.idCellCharge = Utils.castView(view, R.id.id_cell_charge, "field 'idCellCharge'", SwitchView.class);
    viewCellCharge = view;
    // The anonymous listener holds the fragment, so it must be detached in unbind() to let the
    // fragment be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cell_discharge, "field 'idCellDischarge' and method 'onViewClicked'");
    target.idCellDischarge = Utils.castView(view, R.id.id_cell_discharge, "field 'idCellDischarge'", SwitchView.class);
    viewCellDischarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FmVoltageSingle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.idCellVoltage = null;
    target.idCellDiff = null;
    target.idCellMaxVoltage = null;
    target.idCellMinVoltage = null;
    target.idCellRecycler = null;
    target.idCellCharge = null;
    target.idCellDischarge = null;

    // These views must still be non-null here, which holds as long as unbind() runs after the
    // constructor and only once.
    viewCellCharge.setOnClickListener(null);
    viewCellCharge = null;
    viewCellDischarge.setOnClickListener(null);
    viewCellDischarge = null;
  }
}
