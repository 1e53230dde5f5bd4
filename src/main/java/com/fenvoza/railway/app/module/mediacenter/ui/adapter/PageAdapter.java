package com.fenvoza.railway.app.module.mediacenter.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the media centre. Fragments and titles are paired by index; the TabLayout takes its
 * tab texts from getPageTitle.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mListFm;
    private List<String> mListTitles;

    public PageAdapter(FragmentManager fm, List<Fragment> mListFm, List<String> mListTitles) {
        super(fm);
        this.mListFm = mListFm;
        this.mListTitles = mListTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFm.get(position);
    }

    @Override
    public int getCount() {
        return mListFm.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitles.get(position);
    }
}
