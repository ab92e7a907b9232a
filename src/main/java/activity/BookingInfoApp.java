package activity;

import android.net.Uri;
import android.os.Bundle;

/**
 * BookingInfo's passenger form, fed from the prefs the seat map (MainnActivity), the bus list
 * (OperatorsActivity) and the trip form write: they become the query of the "url" pref that
 * BookingInfo reads.
 */
public class BookingInfoApp extends BookingInfo {
    /** BookingInfo's query parameter, and the pref that holds its value. */
    private static final String[][] PARAMETERS = {{"Seat", "Seat"}, {"No", "No"}, {"Far", "Far"},
            {"Id", "Id"}, {"Traveldate", "travelDate"}, {"RId", "RId"}, {"Rfar", "Rfar"},
            {"Returndate", "RtravelDate"}, {"RNoSeats", "RNoSeats"}, {"RSeats", "RNooSeats"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utilities prefs = new Utilities(this);
        Uri.Builder url = new Uri.Builder().scheme("app").authority("booking");
        // Each pair maps the query name to the pref key, so pref travelDate goes out as Traveldate
        // and RNooSeats as RSeats; an unset pref reads as "", so every parameter is present, if
        // only empty.
        for (String[] parameter : PARAMETERS) {
            // seat lists are saved as "1, 2": BookingInfo splits them on the comma alone
            url.appendQueryParameter(parameter[0], prefs.getStringFromPref(parameter[1]).replace(" ", ""));
        }
        prefs.setStringToPref("url", url.build().toString());
        // This runs after the pref is saved, so BookingInfo's creation already finds this trip's
        // query under "url".
        super.onCreate(savedInstanceState);
    }
}
