package com.ixreno.lib_base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.language.LocaleContextHelper;

import c.e.a.p.dialog.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the library activities (settings, web, history): keeps the activity for the helpers
 * that need one and shows the loading dialog. Subclasses set their own content view.
 */
public abstract class LibBaseAct extends AppCompatActivity {
    public Activity activity;
    /** The status-bar helper of this activity; subclasses configure it and call init(). */
    public ImmersionBar statusBar;
    private LoadingDialog loadingDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity reads any resource, so the saved locale
        // has to go in here, not in onCreate.
        super.attachBaseContext(LocaleContextHelper.wrapSaved(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Created after super.onCreate, so statusBar is null before then.
        statusBar = ImmersionBar.with(this);
    }

    /** Black (dark) status-bar icons when true, light ones when false. */
    public void setStatusBlack(boolean black) {
        View decor = getWindow().getDecorView();
        // Only the light-status-bar bit is changed. All other visibility flags are kept.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showLoading() {
        // Made once and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this, null, true, false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
