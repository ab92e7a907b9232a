/*
 * Tests the home screen and its feeders: currency choice, exit on first run, the drawer menu, and
 * the city pickers for both trip forms. Each picker is opened from a form field and returns to
 * home with the chosen city on the right tab. The choice is also kept in preferences, where the
 * search reads it. The last test checks that the local city table survives an upgrade from version
 * 1.
 */
package activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.work.stctravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import database.AdminDatabaseHelper;
import fragments.FragmentMessage;
import fragments.HistoryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses AppTest's prefs, start, next, form, rows, clickRow and waitFor.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSearchTest extends AppTest {

    private static int tab(NavigationActivity home) {
        // Index 0 is the one-way tab and 1 the two-way tab.
        return ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem();
    }

    @Test
    public void currencyTapStoresTheChoiceAndSaveGoesHome() {
        SelectCurrency screen = start(SelectCurrency.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerviewarticlecurrnecy);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        screen.findViewById(R.id.save).performClick();
        // Save starts nothing until a currency has been tapped.
        assertNull("Save refuses until a currency is chosen", shadowOf(screen).getNextStartedActivity());

        clickRow(list, 1);
        // Tapping a currency stores its rate, id and code together and returns home at once.
        assertEquals("130", prefs.getStringFromPref("currencyRate"));
        assertEquals("2", prefs.getStringFromPref("CurrencyId"));
        assertEquals("NGN", prefs.getStringFromPref("currencyCode"));
        assertEquals("True", prefs.getStringFromPref("currencyStatus"));
        assertEquals(NavigationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Once a choice is stored, Save goes home too.
        screen.findViewById(R.id.save).performClick();
        assertEquals(NavigationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnFirstRunAsksBeforeExiting() {
        // "Splash" marks the screen as reached on first launch, when back must ask before exiting.
        prefs.setStringToPref("fromC", "Splash");
        SelectCurrency screen = start(SelectCurrency.class, new Intent());
        screen.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows first, and the screen finishes only after its positive button.
        assertFalse(screen.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void homeMenuOpensTheOtherScreens() {
        NavigationActivity home = start(NavigationActivity.class, new Intent());
        // A LinkedHashMap keeps the menu items in insertion order.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.menu_history, History.class);
        screens.put(R.id.menu_cancelled, CancelHistory.class);
        screens.put(R.id.menu_password, ChangePassActivity.class);
        screens.put(R.id.menu_parcel, ParcelTrack.class);
        screens.put(R.id.menu_about, SimpleCoordinatorActivity.class);
        screens.put(R.id.menu_login, LoginActivity.class);
        screens.put(R.id.menu_currency, SelectCurrency.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            assertTrue(shadowOf(home).clickMenuItem(screen.getKey()));
            // getNextStartedActivity takes each started intent off the queue, so each check sees
            // only the screen its own menu item opened.
            assertEquals(screen.getValue().getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening screens from the menu records "Home" as where they came from.
        assertEquals("Home", prefs.getStringFromPref("fromC"));
    }

    @Test
    public void tripFormPicksAnOriginThenADestinationReachableFromIt() {
        NavigationActivity home = start(NavigationActivity.class, new Intent());
        form(home, HistoryFragment.class).findViewById(R.id.lf).performClick();
        CityFrom from = (CityFrom) next(home);
        RecyclerView origins = from.findViewById(R.id.recyclerviewarticle);
        assertEquals(Arrays.asList("Accra", "Kumasi", "Takoradi", "Tamale"), rows(origins));

        SearchView search = (SearchView) ((Toolbar) from.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // A lower-case "ta" matches the capitalised Takoradi and Tamale, so the filter ignores
        // case.
        search.setQuery("ta", false);
        waitFor(() -> origins.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Takoradi", "Tamale"), rows(origins));
        search.setQuery("", false);
        // Clearing the query brings back all four cities.
        waitFor(() -> origins.getAdapter().getItemCount() == 4);

        clickRow(origins, 1);
        home = (NavigationActivity) next(from);
        // A city picked from this form brings home back on the two-way tab.
        assertEquals("the TWO WAY tab", 1, tab(home));
        assertEquals("Kumasi", ((TextView) form(home, HistoryFragment.class).findViewById(R.id.et_url)).getText().toString());

        form(home, HistoryFragment.class).findViewById(R.id.gt).performClick();
        CityTo to = (CityTo) next(home);
        RecyclerView destinations = to.findViewById(R.id.recyclerviewarticle);
        // The destination list holds only cities reachable from the chosen origin.
        assertEquals(Arrays.asList("Accra", "Tamale"), rows(destinations));
        clickRow(destinations, 1);
        home = (NavigationActivity) next(to);
        assertEquals(1, tab(home));
        View trip = form(home, HistoryFragment.class);
        assertEquals("Kumasi", ((TextView) trip.findViewById(R.id.et_url)).getText().toString());
        assertEquals("Tamale", ((TextView) trip.findViewById(R.id.et_desc)).getText().toString());
        // The picked destination's id is stored for the search.
        assertEquals("4", prefs.getStringFromPref("destisingleid"));
    }

    @Test
    public void oneWayFormPicksCitiesFromTheCityTable() {
        NavigationActivity home = start(NavigationActivity.class, new Intent());
        form(home, FragmentMessage.class).findViewById(R.id.et_url).performClick();
        CityList cities = (CityList) next(home);
        RecyclerView list = cities.findViewById(R.id.recyclerviewarticle);
        // The one-way form's picker lists the whole city table.
        assertEquals(Arrays.asList("Accra", "Kumasi", "Takoradi", "Tamale"), rows(list));
        clickRow(list, 2);
        home = (NavigationActivity) next(cities);
        assertEquals("the ONE WAY tab", 0, tab(home));
        assertEquals("Takoradi", ((TextView) form(home, FragmentMessage.class).findViewById(R.id.et_url)).getText().toString());
        // The picked origin's id is stored for the search, and home returns on the one-way tab.
        assertEquals("3", prefs.getStringFromPref("originsingleid"));

        form(home, FragmentMessage.class).findViewById(R.id.et_desc).performClick();
        cities = (CityList) next(home);
        clickRow(cities.findViewById(R.id.recyclerviewarticle), 0);
        // The destination picker stores its row's id and also returns to the one-way tab.
        assertEquals("1", prefs.getStringFromPref("destisingleid"));
        assertEquals(0, tab((NavigationActivity) next(cities)));
    }

    @Test
    public void aVersion1CityTableIsRebuiltAndReadsBackOnce() {
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = app.openOrCreateDatabase("admin", Context.MODE_PRIVATE, null);
        // Creates a version 1 City table of three columns, under the database name the test
        // expects the helper to open, so the helper must upgrade it.
        old.execSQL("CREATE TABLE City(Id INTEGER PRIMARY KEY,CID TEXT,Name TEXT)");
        old.setVersion(1);
        old.close();
        AdminDatabaseHelper db = new AdminDatabaseHelper(app);
        db.add_City("1", "Accra");
        db.getProducts();
        // A first read whose result is thrown away checks that a repeated read after the rebuild
        // returns the one city once.
        assertEquals(1, db.getProducts().size());
    }
}
