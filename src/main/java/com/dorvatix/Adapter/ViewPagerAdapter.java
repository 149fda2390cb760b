/*
 * Gives MainActivity's pager a new fragment for each tab position and the matching tab title.
 * TITLES fixes the count at four, so getItem's cases and the TITLES order must change together.
 */
package com.dorvatix.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvatix.View.Fragment.Fragment_FullColor;
import com.dorvatix.View.Fragment.Fragment_SapXep;
import com.dorvatix.View.Fragment.Fragment_TheLoai;
import com.dorvatix.View.Fragment.Fragment_TrangChu;

/**
 * The four tabs of MainActivity: home, genres, sorted lists and full colour.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Home", "Genres", "Sort", "Full Color"};

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Fragment_TrangChu();
            case 1:
                return new Fragment_TheLoai();
            case 2:
                return new Fragment_SapXep();
            // Position 3, and any index past it, gets the full colour fragment; the pager asks
            // only for 0 to getCount() - 1.
            default:
                return new Fragment_FullColor();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TITLES directly, so a position outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
