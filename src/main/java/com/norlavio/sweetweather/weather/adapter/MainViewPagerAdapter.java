/*
 * Supplies a ViewPager's pages from a list of WeatherMainActivity.FragmentTag entries: the page
 * count is the list size, and each position's fragment comes from the tag at that index.
 */
package com.norlavio.sweetweather.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;

import java.util.ArrayList;

public class MainViewPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<WeatherMainActivity.FragmentTag> fragmentTags;

    public MainViewPagerAdapter(FragmentManager fm, ArrayList<WeatherMainActivity.FragmentTag> tags) {
        super(fm);
        fragmentTags = tags;
    }

    @Override
    public int getCount() {
        return fragmentTags.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list makes ArrayList.get throw.
        return fragmentTags.get(position).getFragment();
    }
}
