/*
 * Runs a six-page tutorial in a ViewPager with dot tabs and then leads to StartUp. onCreate marks
 * the tutorial as viewed in the "tutorial" preferences before any page is seen, attaches the
 * adapter and tabs, and hides the skip label on the last page. Skipping, pressing back, or the
 * continue button on the sixth page each start StartUp with FLAG_ACTIVITY_CLEAR_TOP and close this
 * activity. Each page is a static fragment that the adapter creates; the first and fifth fill in
 * text when their view is created, and the fifth injects its own Useful.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.tools.Useful;
import com.melnerio.ui.databinding.TutorialBinding;
import com.melnerio.ui.databinding.TutorialFirstFragmentBinding;
import com.melnerio.ui.databinding.TutorialSixthFragmentBinding;

import javax.inject.Inject;

public class Tutorial extends FragmentActivity {
    @Inject
    Useful useful;
    @Inject
    GtmUtils gtmUtils;
    private TutorialBinding tutorialBinding;
    ViewPager pagerVP;
    TabLayout tabLayout;
    TextView skipTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tutorialBinding = TutorialBinding.inflate(getLayoutInflater());
        View view = tutorialBinding.getRoot();
        setContentView(view);

        skipTV = tutorialBinding.skipTutorial;
        pagerVP = tutorialBinding.pager;
        tabLayout = tutorialBinding.dots;

        // The skip label is wired before injection; that is fine because skipTutorial uses no
        // injected field.
        skipTV.setOnClickListener(view1 -> skipTutorial());

        // Fills gtmUtils, which onResume needs for the screen event.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        //Remember that the tutorial has been seen
        getSharedPreferences("tutorial", MODE_PRIVATE).edit().putBoolean("viewed", true).apply();

        // The viewed flag was stored just above, before the pages are set up, so leaving at once
        // still counts as having seen the tutorial.
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        pagerVP.setAdapter(tutorialPagerAdapter);
        // Links the tabs to the pager, so there is one dot per page and tapping a dot changes the
        // page.
        tabLayout.setupWithViewPager(pagerVP);

        pagerVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 5 is the last of the six pages that getCount reports, where the sixth
                // fragment shows its own continue button; any other position shows skip again, so
                // swiping back from the end brings it back.
                if (position == 5)
                    skipTV.setVisibility(View.GONE);
                else
                    skipTV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "tutorial");
    }

    @Override
    public void onBackPressed() {
        // Back does the same as skip, so it always leads on to StartUp and never returns to the
        // screen that opened the tutorial.
        skipTutorial();
    }

    public void skipTutorial() {
        Intent intent = new Intent(this, StartUp.class);
        // If StartUp is already in the task, the activities above it are closed rather than a
        // second copy being stacked; finish() then removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Maps positions 0 to 5 to the six page fragments; getCount keeps the pager within these six
     * positions.
     */
    private class TutorialPagerAdapter extends FragmentPagerAdapter {

        TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            switch (pos) {

                case 0:
                    return TutorialFirstFragment.newInstance();
                case 1:
                    return TutorialSecondFragment.newInstance();
                case 2:
                    return TutorialThirdFragment.newInstance();
                case 3:
                    return TutorialFourthFragment.newInstance();
                case 4:
                    return TutorialFifthFragment.newInstance();
                case 5:
                    return TutorialSixthFragment.newInstance();
                // Positions are below getCount's 6, so this branch is not hit in paging; it falls
                // back to the sixth page.
                default:
                    return TutorialSixthFragment.newInstance();

            }
        }

        @Override
        public int getCount() {
            return 6;
        }
    }

    public static class TutorialFirstFragment extends Fragment {
        TextView slideOneDescriptionTV;
        private TutorialFirstFragmentBinding binding;

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

            binding = TutorialFirstFragmentBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            slideOneDescriptionTV = binding.footerDescription;

            // The app name and the slide text are joined with no separator, so any space must come
            // from the string resource.
            String descriptionText = getString(R.string.app_name) + getString(R.string.tutorial_slide1_text);
            slideOneDescriptionTV.setText(descriptionText);

            return view;
        }

        public static TutorialFirstFragment newInstance() {
            return new TutorialFirstFragment();
        }

    }

    public static class TutorialSecondFragment extends Fragment {

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            return inflater.inflate(R.layout.tutorial_second_fragment, container, false);
        }

        public static TutorialSecondFragment newInstance() {
            return new TutorialSecondFragment();
        }
    }

    public static class TutorialThirdFragment extends Fragment {

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            return inflater.inflate(R.layout.tutorial_third_fragment, container, false);
        }

        public static TutorialThirdFragment newInstance() {
            return new TutorialThirdFragment();
        }
    }

    public static class TutorialFourthFragment extends Fragment {

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

            return inflater.inflate(R.layout.tutorial_fourth_fragment, container, false);
        }

        public static TutorialFourthFragment newInstance() {
            return new TutorialFourthFragment();
        }
    }

    public static class TutorialFifthFragment extends Fragment {
        @Inject
        Useful useful;

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.tutorial_fifth_fragment, container, false);
            // Injection runs here, in each onCreateView and through the fragment's context, so
            // that useful is set before the next line uses it to render the HTML string resource
            // into the second text view.
            DaggerBuilder.getDaggerComponent(getContext()).inject(this);

            ((TextView) view.findViewById(R.id.tutorial_slide5_text2)).setText(useful.fromHtml(getString(R.string.tutorial_slide5_text2)));
            return view;
        }

        public static TutorialFifthFragment newInstance() {
            return new TutorialFifthFragment();
        }
    }

    public static class TutorialSixthFragment extends Fragment {
        Button continueToUseAppBtn;
        Activity activity;
        private TutorialSixthFragmentBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            binding = TutorialSixthFragmentBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            continueToUseAppBtn = binding.continueToUseAppBtn;

            continueToUseAppBtn.setOnClickListener(view1 -> openActivity());

            // Kept so that openActivity can start StartUp and close the host; it is captured again
            // each time the view is created.
            activity = getActivity();

            return view;
        }

        public static TutorialSixthFragment newInstance() {
            return new TutorialSixthFragment();
        }

        /**
         * Same navigation as Tutorial.skipTutorial, but launched from the fragment and closing the
         * host activity.
         */
        private void openActivity() {
            Intent intent = new Intent(activity, StartUp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            activity.finish();
        }
    }
}
