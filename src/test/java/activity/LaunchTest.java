package activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.work.stctravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void firstRunOpensCurrencyChoice() {
        SplashScreen splash = start(SplashScreen.class, new Intent());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectCurrency.class.getName(), next.getComponent().getClassName());
        assertEquals("Splash", prefs.getStringFromPref("fromC"));
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void savedCurrencyOpensHomeWithBothForms() {
        prefs.setStringToPref("currencyStatus", "True");
        SplashScreen splash = start(SplashScreen.class, new Intent());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        NavigationActivity home = (NavigationActivity) next(splash);
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(home.findViewById(R.id.tv));
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("From", ((TextView) home.findViewById(R.id.ffrom)).getText().toString());
    }
}
