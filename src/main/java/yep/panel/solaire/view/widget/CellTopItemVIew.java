/*
 * A compact stat cell with icon, title, value and unit, where icon, title and unit are set once
 * from XML attributes and only the value changes at run time. The value starts as "--" until
 * setValue supplies a reading. initView inflates the layout and finds the children first, which
 * the constructor needs before applying attributes.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import yep.panel.solaire.R;

public class CellTopItemVIew extends LinearLayout {
    public ImageView imageView;
    public TextView titleView;
    public TextView valueView;
    public TextView unitView;
    public Context context;

    public CellTopItemVIew(Context context) {
        this(context,null);
    }

    public CellTopItemVIew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // With null attrs from the one-argument constructor, all three reads return null, so the
        // image is cleared and the title and unit show empty text.
        TypedArray typedAttr = context.obtainStyledAttributes(attrs, R.styleable.CellTopItemVIew);
        // attribute indices within the CellTopItemVIew styleable
        Drawable drawable = typedAttr.getDrawable(0);
        String title = typedAttr.getString(1);
        String unit = typedAttr.getString(2);

        imageView.setImageDrawable(drawable);
        titleView.setText(title);
        // Placeholder shown until the first setValue call.
        valueView.setText("--");
        unitView.setText(unit);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_cell_top, this);
        imageView = findViewById(R.id.id_cell_top_img);
        titleView = findViewById(R.id.id_cell_top_title);
        valueView = findViewById(R.id.id_cell_top_value);
        unitView = findViewById(R.id.id_cell_top_unit);
    }

    public void setValue(String value){
        valueView.setText(value);
    }
}
