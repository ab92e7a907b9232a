package activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.work.stctravel.R;

import fragments.FragmentMessage;
import fragments.HistoryFragment;

import google.samples.apps.iosched.ui.widget.SlidingTabLayout;

public class NavigationActivity extends AppCompatActivity {

    private ViewPager mPager;
    private NavigationAdapter mPagerAdapter;

    private boolean flag = false;
    private int mToolbarHeight;
    private LinearLayout mToolbarContainer;
    SlidingTabLayout slidingTabs;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new NavigationAdapter(getSupportFragmentManager());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home Screen");

        mPager.setAdapter(mPagerAdapter);
        mToolbarHeight = Utils.getToolbarHeight(this);

        slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabs.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        slidingTabs.setSelectedIndicatorColors(getResources().getColor(R.color.white));
        slidingTabs.setDistributeEvenly(true);
        // setViewPager reads the titles from the pager's adapter, so it has to come after
        // mPager.setAdapter.
        slidingTabs.setViewPager(mPager);
        mPager.setCurrentItem(0);

        slidingTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Together with POSITION_NONE this rebuilds the pages on every tab change, so the
                // selected tab's fragment recreates its view.
                mPagerAdapter.notifyDataSetChanged();
            }
        });


    }


    private class NavigationAdapter extends FragmentPagerAdapter {

        /**
         * The order must match the positions in getItem: "ONE WAY" is FragmentMessage and "TWO
         * WAY" is HistoryFragment.
         */
        private final String[] TITLES_USER = {"ONE WAY", "TWO WAY"};

        public NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES_USER.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES_USER[position];
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new FragmentMessage();

                case 1:
                    return new HistoryFragment();
            }
            // Not reached while getCount returns 2.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is treated as changed on notifyDataSetChanged, so FragmentPagerAdapter
            // detaches and reattaches each fragment and its view is rebuilt.
            return POSITION_NONE;
        }


    }
}
