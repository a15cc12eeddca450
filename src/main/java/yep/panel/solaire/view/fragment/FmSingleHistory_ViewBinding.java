/*
 * Connects an FmSingleHistory's view fields to the views in its inflated layout and tears those
 * links down again. The constructor looks up each required view by id, casts it and stores it on
 * the target. The state text view also gets a debounced click listener that forwards to
 * target.onViewClicked(). unbind() may be called only once: it nulls every field it set and
 * detaches the listener, and a second call throws.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import yep.panel.solaire.R;

public class FmSingleHistory_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here marks the bindings as
   * already released.
   */
  public FmSingleHistory target;

  /**
   * Kept only so unbind() can remove the click listener from the same view it was attached to.
   */
  public View viewShowState;

  @UiThread
  public FmSingleHistory_ViewBinding(final FmSingleHistory target, View source) {
    this.target = target;

    View view;
    // A missing view throws here rather than leaving the field null; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.id_history_show_state, "field 'mTeShowState' and method 'onViewClicked'");
    target.mTeShowState = Utils.castView(view, R.id.id_history_show_state, "field 'mTeShowState'", TextView.class);
    viewShowState = view;
    // The debouncing listener ignores repeat clicks that arrive right after one is handled, so a
    // quick double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTeVoltage = Utils.findRequiredViewAsType(source, R.id.id_single_history_voltage, "field 'mTeVoltage'", TextView.class);
    target.mChart1 = Utils.findRequiredViewAsType(source, R.id.id_history_chart_1, "field 'mChart1'", AAChartView.class);
    target.mTeCurrent = Utils.findRequiredViewAsType(source, R.id.id_single_history_current, "field 'mTeCurrent'", TextView.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.id_history_chart_2, "field 'mChart2'", AAChartView.class);
    target.mTePower = Utils.findRequiredViewAsType(source, R.id.id_single_history_power, "field 'mTePower'", TextView.class);
    target.mChart3 = Utils.findRequiredViewAsType(source, R.id.id_history_chart_3, "field 'mChart3'", AAChartView.class);
    target.mTeCycles = Utils.findRequiredViewAsType(source, R.id.id_single_history_cycles, "field 'mTeCycles'", TextView.class);
    target.mChart4 = Utils.findRequiredViewAsType(source, R.id.id_history_chart_4, "field 'mChart4'", AAChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmSingleHistory target = this.target;
    // The target is read into a local before the field is nulled, so the views can still be
    // released while a repeated unbind() fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeShowState = null;
    target.mTeVoltage = null;
    target.mChart1 = null;
    target.mTeCurrent = null;
    target.mChart2 = null;
    target.mTePower = null;
    target.mChart3 = null;
    target.mTeCycles = null;
    target.mChart4 = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep alive after unbinding.
    viewShowState.setOnClickListener(null);
    viewShowState = null;
  }
}
