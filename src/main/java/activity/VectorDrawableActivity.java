/*
 * Base activity whose class loading turns on AppCompat support for vector drawables loaded from
 * resources.
 */
package activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

public class VectorDrawableActivity extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
