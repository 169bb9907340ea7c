package com.melnerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.melnerio.ui.databinding.MainTabsItemBinding;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen. Each tab shows only its icon: grey when unselected, the primary color
 * when selected. The title is kept for getPageTitle, which the top bar shows.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();

    /**
     * Every fragment is resumed with the activity, as the tabs expect. The tab views are built
     * against the TabLayout passed to getTabView and getSelectedTabView.
     */
    public TabAdapter(FragmentManager fm, Context context, TabLayout tabLayout) {
        super(fm);
        this.context = context;
    }

    /**
     * Tabs keep the order in which they are added.
     */
    public void addFragment(Fragment fragment, String title, @DrawableRes int icon) {
        fragments.add(fragment);
        titles.add(title);
        icons.add(icon);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Always a String, so callers may cast it.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position, TabLayout tabLayout) {
        return createTabView(position, tabLayout, R.color.gray);
    }

    public View getSelectedTabView(int position, TabLayout tabLayout) {
        return createTabView(position, tabLayout, R.color.colorPrimary);
    }

    private View createTabView(int position, TabLayout tabLayout, int color) {
        MainTabsItemBinding binding = MainTabsItemBinding.inflate(LayoutInflater.from(context), tabLayout, false);
        binding.tabsIcon.setImageResource(icons.get(position));
        binding.tabsIcon.setColorFilter(ContextCompat.getColor(context, color));
        binding.tabsIcon.setContentDescription(titles.get(position));
        return binding.getRoot();
    }
}
