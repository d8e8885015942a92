/*
 * Fragment for the About tab that only inflates the dashdietabout layout, passing false so the
 * pager, not the inflater, attaches the view to its container.
 */
package org.brironia.dashdiet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * About tab: says what the app offers.
 */
public class Dashdietabout extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashdietabout, container, false);
    }
}
