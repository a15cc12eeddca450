/*
 * Connects FmAbout to its inflated layout. The constructor looks up two text fields and three
 * clickable views, throwing if any id is missing, and routes each click to onViewClicked. unbind
 * undoes all of this once.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import yep.panel.solaire.R;

public class FmAbout_ViewBinding implements Unbinder {
  public FmAbout target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  public View backView;

  public View languageView;

  public View tempView;

  @UiThread
  public FmAbout_ViewBinding(final FmAbout target, View source) {
    this.target = target;

    View view;
    target.mTeVersion = Utils.findRequiredViewAsType(source, R.id.id_about_version, "field 'mTeVersion'", TextView.class);
    target.mTeTempValue = Utils.findRequiredViewAsType(source, R.id.id_about_item_temp_value, "field 'mTeTempValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_about_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_about_item_language, "method 'onViewClicked'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_about_item_temp, "method 'onViewClicked'");
    tempView = view;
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
    FmAbout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above. Removing the listeners
    // stops the views from holding on to the fragment.
    this.target = null;

    target.mTeVersion = null;
    target.mTeTempValue = null;

    backView.setOnClickListener(null);
    backView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    tempView.setOnClickListener(null);
    tempView = null;
  }
}
