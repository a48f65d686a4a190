// Stand-in for com.romandanylyk:pageindicatorview, which Maven Central does not serve. The app
// only places it in a layout and calls none of its members, so it is a plain view.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    /**
     * Ignores the piv_ layout attributes that the library reads and draws nothing, where the
     * library draws a row of dots.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
