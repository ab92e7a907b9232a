/*
 * Shows an "About Us" page inside a collapsing toolbar, with separate text styles for the expanded
 * and collapsed title. Both the system back key and the toolbar's up arrow open NavigationActivity
 * and finish this screen.
 */
package activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.work.stctravel.R;

public class SimpleCoordinatorActivity extends AppCompatActivity {
    CoordinatorLayout coordinatorLayout;
    TextView dataText, dataTitleText;
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Lets callers open this screen with only a Context, without building the Intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SimpleCoordinatorActivity.class);
        context.startActivity(intent);
    }

    private void toolbarTextAppernce() {
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.expandedappbar);

    }

    public void getData() {
    }

    public void onBackPressed() {
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_coordinator);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.ll);
        dataText = (TextView) findViewById(R.id.data);
        dataTitleText = (TextView) findViewById(R.id.datatitle);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        collapsingToolbar.setTitle("About Us");
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar comes first so that the getSupportActionBar() call below configures
        // this toolbar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(SimpleCoordinatorActivity.this, NavigationActivity.class);
                startActivity(intent);
                finish();
            }
        });
        toolbarTextAppernce();
        getData();
    }
}
