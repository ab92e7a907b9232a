/*
 * Home screen: a ViewPager with the ONE WAY and TWO WAY forms under a SlidingTabLayout, plus a
 * toolbar menu that opens the other screens. The intent's "from" extra picks the opening tab, and
 * every tab change makes the adapter drop and rebuild its pages. Menu screens open on top of this
 * one, which stays in the stack for back to return to.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the title is
        // set after that call.
        getSupportActionBar().setTitle("Home Screen");

        mPager.setAdapter(mPagerAdapter);
        mToolbarHeight = Utils.getToolbarHeight(this);

        slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        // Each tab is inflated from tab_indicator, and its title is written into that layout's
        // android.R.id.text1 view.
        slidingTabs.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        slidingTabs.setSelectedIndicatorColors(getResources().getColor(R.color.white));
        // Both tabs get an equal width across the strip.
        slidingTabs.setDistributeEvenly(true);
        // setViewPager reads the titles from the pager's adapter, so it has to come after
        // mPager.setAdapter.
        slidingTabs.setViewPager(mPager);
        // A city picker returns with "from": "2"/"3" from the TWO WAY form, "1"/"0" from ONE WAY.
        String from = getIntent().getStringExtra("from");
        // For example "3" selects position 1, TWO WAY; null, "0", "1" or any other value selects
        // position 0, ONE WAY.
        mPager.setCurrentItem("2".equals(from) || "3".equals(from) ? 1 : 0);

        // Registered on the tab strip rather than the pager: the strip keeps its own listener on
        // the pager and passes the page events on to this one.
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


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * The screens reached only from here. The currency choice is opened with "fromC" set, so that
     * its back returns home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.menu_history: screen = History.class; break;
            case R.id.menu_cancelled: screen = CancelHistory.class; break;
            case R.id.menu_password: screen = ChangePassActivity.class; break;
            case R.id.menu_parcel: screen = ParcelTrack.class; break;
            case R.id.menu_about: screen = SimpleCoordinatorActivity.class; break;
            case R.id.menu_currency:
                // The pref is written before the screen starts, so SelectCurrency already finds
                // "fromC" as "Home" when it opens.
                new Utilities(this).setStringToPref("fromC", "Home");
                screen = SelectCurrency.class;
                break;
            case R.id.menu_login: screen = LoginActivity.class; break;
            // Any other item is left to the base class.
            default: return super.onOptionsItemSelected(item);
        }
        // The home screen is not finished, so back from any of these screens returns here.
        startActivity(new Intent(this, screen));
        return true;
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
            // Two pages; getItem and getPageTitle index the same positions, 0 and 1.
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
                    // A new fragment each time; FragmentPagerAdapter calls getItem only when it
                    // holds no fragment for that position yet.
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
