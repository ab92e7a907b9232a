/*
 * Wraps the context's default SharedPreferences for string get and set, and adds small helpers for
 * the fare rate, the network state, e-mail checks and the update prompt. Every instance reads the
 * same store, so a value one screen sets is seen by all the others.
 */
package activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Patterns;

import com.work.stctravel.R;

/**
 * The app's preference helper: every screen keeps its state as strings in the default shared
 * preferences through it.
 */
public class Utilities {

    private final Context context;
    private final SharedPreferences preferences;

    public Utilities(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The value stored under key, or "" for a key never set. */
    public String getStringFromPref(String key) {
        String value = preferences.getString(key, "");
        // Callers can use string methods on the result without a null check.
        return value == null ? "" : value;
    }

    public void setStringToPref(String key, String value) {
        // apply updates the in-memory store at once and writes to disk in the background, so a get
        // right after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /** What a stored seat fare is multiplied by to show it: currency 5 fares are stored converted. */
    public double fareRate() {
        // For example, CurrencyId "5" gives 1, and CurrencyId "2" with currencyRate "0.25" gives
        // 0.25.
        return getStringFromPref("CurrencyId").equals("5") ? 1 : Double.valueOf(getStringFromPref("currencyRate"));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The store's update prompt, as CityFrom.showUpdateDialog shows it. */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage("Your App need sto Update !");
        // The dialog cannot be cancelled, so only its button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("UPDATE NOW", (dialog, i) -> {
            dialog.cancel();
            setStringToPref("fromgooglecity", "googleplay");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        });
        builder.show();
    }
}
