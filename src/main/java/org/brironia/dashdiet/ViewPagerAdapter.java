package org.brironia.dashdiet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class ViewPagerAdapter extends FragmentStatePagerAdapter {

    //Integer to count number of tabs
    private int NumbOfTabs;


    /**
     * Titles needs at least mNumbOfTabs entries, or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabs) {
        super(fm);

        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;
    }

    //CharSequence array to store tab titles
    private CharSequence[] Titles;

    @Override
    public Fragment getItem(int position) {

        // Only position 0 is the diet tab. Every other position, including any beyond 1, gets a
        // new Dashdietabout.
        switch (position) {
            case 0:
                return new Dashdiet();
            default:
                return new Dashdietabout();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
