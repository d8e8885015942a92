/*
 * Stand-in for ExpandableRelativeLayout of the expandable-layout library, which no registry here
 * serves: a RelativeLayout whose toggle() shows a collapsed section and hides an expanded one.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle() {
        // Flips visibility at once; the library animates height instead.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
