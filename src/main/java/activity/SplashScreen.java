/*
 * Shows a splash layout for four seconds, then routes the user according to a stored preference.
 * Before the delay it initializes Firebase and stores the device token under "fb". When the
 * delayed task runs, a "currencyStatus" of "True" in any case opens NavigationActivity; otherwise
 * SelectCurrency opens with "fromC" set to "Splash", which makes that screen confirm before
 * exiting. onDestroy cancels the pending task.
 */
package activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.work.stctravel.R;

public class SplashScreen extends VectorDrawableActivity {
    /**
     * Delay in milliseconds before routing; 4000 ms is four seconds.
     */
    private static int SPLASH_TIME_OUT = 4000;
    private final Handler handler = new Handler();
    String token;
    Utilities preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        FirebaseApp.initializeApp(SplashScreen.this);
        // Devices on API 21 (Lollipop) or later get R.layout.splash; older ones get
        // R.layout.splash_lower.
        setContentView(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.layout.splash : R.layout.splash_lower);
        preferences = new Utilities(SplashScreen.this);
        try {
            // If getting the token throws, the catch only logs it, and token is still null when it
            // is written under "fb" below.
            FirebaseInstanceId fii = FirebaseInstanceId.getInstance();
            token = fii.getToken();
        } catch (Exception e) {

            Log.e("sdcard-err2:", String.valueOf(e.getMessage()));

        }
        preferences.setStringToPref("fb", token);

        int displayHeight = 0, displayWidth = 0;
        Point size = new Point();

        WindowManager wm = getWindowManager();

        if (Build.VERSION.SDK_INT >= 11) {

            wm.getDefaultDisplay().getSize(size);
            displayHeight = size.x;
            displayWidth = size.y;

            Log.e("MMMMM", "onCreateView: ifff//" + displayWidth + "//" + displayHeight);
        } else

        {

            Log.e("MMM", "onCreateView: else//" + displayHeight + "//" + displayWidth);
            Display d = wm.getDefaultDisplay();
            displayHeight = d.getWidth();
            displayWidth = d.getHeight();
        }

        // Passing the activity scopes the listener to it, so the callback is dropped once the
        // activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(SplashScreen.this, instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            Log.e("newToken", "token received");
            Log.e("newToken", "token received");
            Log.e("newToken", "token received");
            Log.e("newToken", "token received");
        });
        Log.e("newToken", "token stored");

        // The Handler is created on the main thread, so run() executes on the UI thread after the
        // delay, unless onDestroy removed it because the user left this screen first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // equalsIgnoreCase accepts "True" or "true"; a null preference value throws,
                    // and the catch below logs it, leaving the user on the splash screen.
                    if (preferences.getStringFromPref("currencyStatus").equalsIgnoreCase("True")) {
                        Intent mainIntent = new Intent(SplashScreen.this, NavigationActivity.class);

                        preferences.setStringToPref("fromcheck","splashmain");
                        startActivity(mainIntent);
                        finish();
                    }
                    else {
                        Intent mainIntent = new Intent(SplashScreen.this, SelectCurrency.class);
                        preferences.setStringToPref("fromC","Splash");
                        startActivity(mainIntent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Splash Preference Check", String.valueOf(e.getMessage()));
                }
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed routing task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
