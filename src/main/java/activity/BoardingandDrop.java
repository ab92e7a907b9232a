/*
 * Runs a two-tab screen for choosing boarding and drop points. Tapping a tab recolours both tabs
 * and swaps which panel is shown, the save tab moves on to BookingInfo, and both the back key and
 * the home layout return to MainnActivity. Each of those three exits starts the next activity and
 * then finishes this one, so this screen is not left on the back stack beneath it.
 */
package activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.work.stctravel.R;

public class BoardingandDrop extends AppCompatActivity implements View.OnClickListener
{

    TextView  boardTab,dropTab, saveButton;


    LinearLayout boardPanel,dropPanel,thirdPanel;

    RadioButton firstRadio,secondRadio,thirdRadio;

    LinearLayout homeLayout;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(BoardingandDrop.this, MainnActivity.class));
        finish();
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            // The selected tab gets the red background with white text and the other tab gets the
            // grey background with grey text; the board case also hides the third panel.
            case R.id.board:

                boardTab.setBackgroundColor(Color.parseColor("#d62d41"));
                boardTab.setTextColor(Color.parseColor("#ffffff"));
                dropTab.setBackgroundColor(Color.parseColor("#e7e7e7"));
                dropTab.setTextColor(Color.parseColor("#555555"));

                boardPanel.setVisibility(View.VISIBLE);
                dropPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);

                break;

            case R.id.drop:

                dropTab.setBackgroundColor(Color.parseColor("#d62d41"));
                dropTab.setTextColor(Color.parseColor("#ffffff"));
                boardTab.setBackgroundColor(Color.parseColor("#e7e7e7"));
                boardTab.setTextColor(Color.parseColor("#555555"));

                // Unlike the board case, this case leaves thirdPanel's visibility as it is.
                boardPanel.setVisibility(View.GONE);
                dropPanel.setVisibility(View.VISIBLE);

                break;


            case R.id.save:
                Intent ii = new Intent(BoardingandDrop.this, BookingInfo.class);
                startActivity(ii);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boardinganddrop);





        boardTab=(TextView) findViewById(R.id.board);
        dropTab=(TextView) findViewById(R.id.drop);
        saveButton=(TextView) findViewById(R.id.save);



        boardPanel=(LinearLayout) findViewById(R.id.one);
        dropPanel=(LinearLayout) findViewById(R.id.two);
        thirdPanel=(LinearLayout) findViewById(R.id.three);


        // Makes the board panel visible at start, before any tab is tapped.
        boardPanel.setVisibility(View.VISIBLE);


        firstRadio=(RadioButton) findViewById(R.id.radioButton1);

        secondRadio=(RadioButton) findViewById(R.id.radioButton2);

        thirdRadio=(RadioButton) findViewById(R.id.radioButton3);



        homeLayout=(LinearLayout) findViewById(R.id.lll);

        // All three tabs share the activity's onClick, which tells them apart by view id.
        dropTab.setOnClickListener(this);
        boardTab.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BoardingandDrop.this, MainnActivity.class);
                startActivity(i);
                finish();
            }
        });


    }


}
