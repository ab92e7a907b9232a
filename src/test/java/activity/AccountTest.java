/*
 * End-to-end account tests: each drives the login, registration or password screens against the
 * BookingServer that AppTest starts, and waits on the main looper for the real replies. Every test
 * signs up its own e-mail and mobile, since the one server lives for the whole JVM and keeps
 * accounts from earlier tests. The checks look at stored prefs, toasts, finishing and the next
 * activity each screen launched; the last test builds requests without sending them.
 */
package activity;

import android.content.Intent;
import android.widget.EditText;

import com.work.stctravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import rest.ApiClient;
import rest.ApiInterface;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /** Types into a field, which takes the focus as it does for a person. */
    private static void type(android.app.Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Both the view's focus and the shadow's current focus are set, so getCurrentFocus on the
        // activity returns this field.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    private static RegistrationActivity signUp(String email, String mobile) {
        RegistrationActivity form = start(RegistrationActivity.class, new Intent());
        type(form, R.id.input_name, "Ama Mensah");
        type(form, R.id.input_email, email);
        type(form, R.id.input_password, "secret1");
        type(form, R.id.input_phonenumber, mobile);
        // The click runs the form's own checks; any server reply arrives later, so callers wait
        // for it.
        form.findViewById(R.id.btn_signup).performClick();
        return form;
    }

    private static LoginActivity logIn(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.input_email, user);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text cannot satisfy
        // a later wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registeringThenLoggingInStoresTheSession() {
        RegistrationActivity form = signUp("ama@example.com", "0244111222");
        waitFor(() -> form.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // This logs in with the mobile number, which the login field accepts as the user.
        LoginActivity login = logIn("0244111222", "secret1");
        waitFor(() -> login.isFinishing());
        assertEquals("True", prefs.getStringFromPref("LoginStatus"));
        assertEquals("ama@example.com", prefs.getStringFromPref("Email"));
        assertEquals("0244111222", prefs.getStringFromPref("Mobile"));
        // PassID and TokenNo are only checked as non-empty, since the server assigns them.
        assertFalse(prefs.getStringFromPref("PassID").isEmpty());
        assertFalse(prefs.getStringFromPref("TokenNo").isEmpty());
        // LoginKey was never set, so it reads "" and the login goes home.
        assertEquals(NavigationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginForABookingGoesOnToThePassengerForm() {
        RegistrationActivity form = signUp("kofi@example.com", "0244333444");
        waitFor(() -> form.isFinishing());
        // Set after sign-up and before login, as a booking flow would leave it.
        prefs.setStringToPref("LoginKey", "NSS");
        LoginActivity login = logIn("kofi@example.com", "secret1");
        waitFor(() -> login.isFinishing());
        assertEquals(BookingInfoApp.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("nobody@example.com", "guess");
        waitForToast("Invalid UserID or Password");
        assertFalse(login.isFinishing());
        // A refused login writes no session, so the unset key still reads "".
        assertEquals("", prefs.getStringFromPref("LoginStatus"));

        login.findViewById(R.id.link_signup).performClick();
        // The sign-up link needs no server, so its started activity is checked at once.
        assertEquals(RegistrationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationRefusesAKnownOrMalformedEmail() {
        RegistrationActivity first = signUp("efua@example.com", "0244555666");
        waitFor(() -> first.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The server refuses the repeated e-mail even though the mobile differs.
        RegistrationActivity again = signUp("efua@example.com", "0244555667");
        waitForToast("Email Already Exists");
        assertFalse(again.isFinishing());

        RegistrationActivity malformed = signUp("efua-at-example", "0244555668");
        // The form itself catches the malformed e-mail: its message is on screen at once, and no
        // request or screen follows.
        assertTrue(shown(malformed, "Email Id Not Valid !"));
        assertNull(shadowOf(malformed).getNextStartedActivity());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        RegistrationActivity form = signUp("yaw@example.com", "0244777888");
        waitFor(() -> form.isFinishing());
        // The account is marked logged in by hand, since this test never logs in before changing
        // the password.
        prefs.setStringToPref("LoginStatus", "True");
        prefs.setStringToPref("Email", "yaw@example.com");

        ChangePassActivity change = start(ChangePassActivity.class, new Intent());
        type(change, R.id.input_oldpass, "secret1");
        type(change, R.id.input_newpass, "secret2");
        type(change, R.id.input_confirmpass, "secret3");
        change.findViewById(R.id.submit).performClick();
        // A mismatched confirmation is refused on the form, before any request.
        assertTrue(shown(change, "Confirm Password Not Match !"));

        // The new-password field keeps "secret2", so now the confirmation matches and only the old
        // password is wrong, which the server refuses.
        type(change, R.id.input_oldpass, "wrong");
        type(change, R.id.input_confirmpass, "secret2");
        change.findViewById(R.id.submit).performClick();
        waitForToast("unknown error");
        assertFalse(change.isFinishing());

        type(change, R.id.input_oldpass, "secret1");
        change.findViewById(R.id.submit).performClick();
        waitForToast("Password has changed successfully");
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = logIn("yaw@example.com", "secret2");
        waitFor(() -> login.isFinishing());
        assertEquals("True", prefs.getStringFromPref("LoginStatus"));
    }

    @Test
    public void passwordsTravelInAFormBodyNotInTheUrl() {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        for (Call<?> call : Arrays.asList(api.getLOgin("ama@example.com", "secret1", "dev"),
                api.setforgotpass("ama@example.com", "secret1", "secret2"),
                api.setRegistration("", "Ama", "0244111222", "ama@example.com", "secret1"))) {
            assertEquals("POST", call.request().method());
            // No credential text appears in the URL, so the values travel in the body.
            assertFalse(call.request().url().toString().contains("secret"));
        }
    }
}
