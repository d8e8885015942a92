/*
 * Launcher activity that sets the activity_main layout and fills its pager with a ViewPagerAdapter
 * built from the two titles and the tab count; that adapter picks which fragment each page shows.
 */
package org.brironia.dashdiet;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Launcher activity: a pager of the Diet Plan and About tabs, with their titles in a strip.
 */
public class MainActivity extends FragmentActivity {
    CharSequence Titles[] = {"Diet Plan", "About"};
    int NumbOfTabs = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), Titles, NumbOfTabs));
    }
}
