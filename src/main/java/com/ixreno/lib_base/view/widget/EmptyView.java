/*
 * Placeholder view that inflates a fixed layout into itself from either constructor. It can
 * therefore be created in code or from XML, and it has no behaviour beyond showing that layout.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import yep.panel.solaire.R;

public class EmptyView extends RelativeLayout {

    public Context context;

    public EmptyView(Context context) {
        super(context);

        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public final void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_empty, this);
    }
}
