package activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.work.stctravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends AppTest {

    @Test
    public void aTrackedParcelShowsHowFarItGot() {
        ParcelTrack track = start(ParcelTrack.class, new Intent());
        track.findViewById(R.id.btn_track).performClick();
        assertTrue(shown(track, "Enter  Parcel Id !"));
        assertNull(shadowOf(track).getNextStartedActivity());

        ((EditText) track.findViewById(R.id.input_parcelId)).setText("12422");
        track.findViewById(R.id.btn_track).performClick();
        ParcelDetail detail = (ParcelDetail) next(track);
        assertTrue(((RadioButton) detail.findViewById(R.id.radioslast)).isChecked());
        int accent = detail.getResources().getColor(R.color.colorAccent);
        assertEquals(accent, ((ColorDrawable) detail.findViewById(R.id.v2).getBackground()).getColor());
        assertTrue(accent != ((ColorDrawable) detail.findViewById(R.id.v3).getBackground()).getColor());
    }

    @Test
    public void aboutUsShowsItsText() {
        SimpleCoordinatorActivity about = start(SimpleCoordinatorActivity.class, new Intent());
        assertEquals("About Us", ((CollapsingToolbarLayout) about.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        assertTrue(((TextView) about.findViewById(R.id.data)).getText().length() > 0);
    }

    @Test
    public void aDataMessageSchedulesTheJobAndANotificationMessageIsShown() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("ticket", "1001");
        service.onMessageReceived(new RemoteMessage(data));
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());

        Bundle notification = new Bundle();
        notification.putString("gcm.notification.body", "Your bus leaves at 6:00");
        service.onMessageReceived(new RemoteMessage(notification));
        assertNull("no job without data", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your bus leaves at 6:00", shadowOf(shown).getContentText().toString());
        assertEquals(service.getString(R.string.add_number), shadowOf(shown).getContentTitle().toString());
        assertTrue(manager.getNotificationChannel(shown.getChannelId()) != null);
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), opens.getComponent().getClassName());
    }
}
