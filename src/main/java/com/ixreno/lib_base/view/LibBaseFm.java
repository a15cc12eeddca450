/*
 * Base fragment that keeps the host activity as context, an optional EventBus subscription, and
 * one lazily built loading dialog. A subclass is registered in onCreate only when it overrides
 * useEventBus to return true. onDestroy unregisters it and dismisses the dialog.
 */
package com.ixreno.lib_base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.EventBusUtil;

import c.e.a.p.dialog.LoadingDialog;
import c.e.app.event.DataEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the library fragments (settings pages): subclasses inflate rootView themselves; those
 * whose useEventBus() is true receive DataEventMessage in onMessage while they exist.
 */
public abstract class LibBaseFm extends Fragment {
    public Context context;
    public View rootView;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the activity as it stands at onCreate, so the loading methods that use it
        // must run after onCreate.
        context = getActivity();
        // useEventBus is read only here, so changing its result later does not affect
        // registration.
        if (useEventBus()) EventBusUtil.registerSubscriber(this);
    }

    public boolean useEventBus() {
        return false;
    }

    /**
     * Empty by default; subclasses that return true from useEventBus override it, and
     * ThreadMode.MAIN delivers the message on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DataEventMessage message) {
    }

    public void showLoading() {
        showLoadingText(null);
    }

    public void showLoadingText(String text) {
        // The dialog is built once; later calls reuse the same instance and only replace its
        // message, then show it again.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(context, text, true, false);
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregisterSubscriber(this);
        hideLoading();
    }
}
