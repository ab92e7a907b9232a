/*
 * Collects a parcel id and opens ParcelDetail with it. onCreate wires the back layout and fills
 * the spinner with a prompt entry followed by three fixed ids. The track button takes the id from
 * the text field only. An empty field shows a Snackbar. Otherwise the typed text goes out as the
 * TrackID extra and this screen finishes. Back, from the key or the layout, starts
 * NavigationActivity with a right slide.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

public class ParcelTrack extends AppCompatActivity {

    ScrollView coordinatorLayout;
    LinearLayout backLayout;
    Button trackButton;

    Spinner parcelSpinner;

    EditText parcelIdInput;

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent(ParcelTrack.this, NavigationActivity.class);
        startActivity(returnIntent);
        this.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parceltrack);
        parcelIdInput = (EditText) findViewById(R.id.input_parcelId);
        trackButton = (Button) findViewById(R.id.btn_track);
        coordinatorLayout = (ScrollView) findViewById(R.id.cordinatorlayout);

        backLayout = (LinearLayout) findViewById(R.id.lll);
        parcelSpinner = (Spinner) findViewById(R.id.spinnerparcel);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent(ParcelTrack.this, NavigationActivity.class);
                startActivity(returnIntent);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_right);
                finish();
            }
        });
        // The first entry is a prompt, so index 0 does not hold an id.
        List<String> list = new ArrayList<String>();
        list.add("Select Parcel ID");
        list.add("12345");
        list.add("123456");
        list.add("1234567");

        // The same support layout is used for both the closed spinner and its drop-down rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, list);

        dataAdapter
                .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        parcelSpinner.setAdapter(dataAdapter);
        trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; text made of spaces is passed on
                // untrimmed.
                if (parcelIdInput.getText().toString().equals("")) {
                    Snackbar
                            .make(coordinatorLayout, "Enter  Parcel Id !", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else {
                    Intent i = new Intent(ParcelTrack.this, ParcelDetail.class);
                    // The key must match the "TrackID" that ParcelDetail reads, or it receives no
                    // id.
                    i.putExtra("TrackID", parcelIdInput.getText().toString());
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_out_right);
                    // This screen is finished, so returning here depends on ParcelDetail starting
                    // ParcelTrack again from its back handlers.
                    finish();
                }


            }
        });
    }
}
