/*
 * Shows a parcel's progress as a fixed timeline, driven only by the TrackID extra. onCreate reads
 * the id from the launching intent and, for certain ids, checks radio buttons and paints the
 * timeline views in the accent colour. Both the back key and the back layout start ParcelTrack as
 * a new screen with a right slide, then finish this one.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.work.stctravel.R;

public class ParcelDetail extends AppCompatActivity {

    LinearLayout backLayout;
    String trackId;
    RadioButton radioSLast, radioLast;
    View timelineStep1, timelineStep2, timelineStep3, timelineStep4;

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent(ParcelDetail.this, ParcelTrack.class);
        startActivity(returnIntent);
        // Called after startActivity so that the slide animation applies to this transition.
        this.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parceldetail);
        backLayout = (LinearLayout) findViewById(R.id.lll);
        radioSLast = (RadioButton) findViewById(R.id.radioslast);
        radioLast = (RadioButton) findViewById(R.id.radiolast);
        timelineStep1 = findViewById(R.id.v1);
        timelineStep2 = findViewById(R.id.v2);
        timelineStep3 = findViewById(R.id.v3);
        timelineStep4 = findViewById(R.id.v4);
        Intent i = getIntent();
        // ParcelTrack puts this extra from its text field, so the value is whatever the user
        // typed, compared below as an exact string.
        trackId = i.getStringExtra("TrackID");
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent(ParcelDetail.this, ParcelTrack.class);
                startActivity(returnIntent);
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_right);
                finish();
            }
        });

        if (trackId.equals("12421")) {
        } else if (trackId.equals("12422")) {
            radioSLast.setChecked(true);
            timelineStep1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            timelineStep2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else if (trackId.equals("12423")) {
            radioSLast.setChecked(true);
            radioLast.setChecked(true);
            timelineStep1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            timelineStep2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            timelineStep3.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            timelineStep4.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }
    }
}
