/*
 * A stand-in for net.opacapp:multiline-collapsingtoolbar, a library that no registry here serves.
 * It hands everything on to the design library's android.support.design.widget.CollapsingToolbarLayout,
 * so titles show on one line. Only what the app's code and layout use is here.
 */
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends android.support.design.widget.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
