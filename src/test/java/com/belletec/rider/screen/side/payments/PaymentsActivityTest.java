/*
 * Robolectric tests of the payments screen against a local HTTP stub that serves location 7 with
 * payment method Visa and promocode SPRING. Each test saves a location as JSON in default
 * preferences and starts the activity. It then waits for replies by draining the main looper,
 * where Retrofit posts its callbacks.
 */
package com.belletec.rider.screen.side.payments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.belletec.rider.R;
import com.sun.net.httpserver.HttpServer;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentsActivityTest {
  private HttpServer server;
  private PaymentsActivity activity;

  @Before public void start() throws Exception {
    // This is a mutable copy because DELETE requests remove entries and Map.of alone is immutable.
    server = ApiServer.start(new HashMap<>(Map.of("7", "Visa")), "SPRING");
  }

  @After public void stop() {
    // Frees port 8080 for the next test's server.
    server.stop(0);
  }

  private void open(String location) {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("location", location).commit();
    activity = Robolectric.setupActivity(PaymentsActivity.class);
  }

  /**
   * Tries up to 100 times, 50 ms apart (about 5 s), running queued main-looper tasks each round,
   * then fails if the condition still does not hold.
   */
  private void await(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertTrue(done.getAsBoolean());
  }

  private boolean shows(int id, String text) {
    return text.contentEquals(((TextView) activity.findViewById(id)).getText());
  }

  @Test public void showsTheSavedLocationsSettings() throws Exception {
    // With no saved location, no loading dialog may appear.
    open(null);
    assertNull(ShadowDialog.getLatestDialog());
    open("{\"id\":7}");
    await(() -> shows(R.id.paymentMethodText, "Visa") && shows(R.id.promocodeText, "SPRING"));
  }

  @Test public void addScreensReloadOnlyOnOk() {
    open("{\"id\":7}");
    int[] views = {R.id.addPaymentMethodButton, R.id.noPaymentMethodCell,
        R.id.addPromocodeButton, R.id.noPromocodeCell};
    for (int i = 0; i < 4; i++) {
      activity.findViewById(views[i]).performClick();
      var started = shadowOf(activity).getNextStartedActivity();
      assertEquals((i < 2 ? PaymentMethodActivity.class : PromocodeActivity.class).getName(),
          started.getComponent().getClassName());
      shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
      // The first load showed one dialog, a cancel adds none and each OK adds one, so after cancel
      // number i (counting from 0) there are i + 1 dialogs.
      assertEquals(i + 1, ShadowDialog.getShownDialogs().size());
      shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
    }
  }

  @Test public void removesAfterConfirmingAndLogs() throws Exception {
    open("{\"id\":7}");
    await(() -> shows(R.id.promocodeText, "SPRING"));
    for (int[] item : new int[][] {{R.id.removePaymentMethodButton, R.id.noPaymentMethodCell},
        {R.id.removePromocodeButton, R.id.noPromocodeCell}}) {
      activity.findViewById(item[0]).performClick();
      // Confirms the removal, and the screen shows the empty cell once the reply arrives.
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      await(() -> activity.findViewById(item[1]).isShown());
    }
    // Each removal logs once, with location 7 added by Analytics.buildProperties.
    assertEquals("[Payment method removed {location=7}, Promocode removed {location=7}]",
        ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg).toList().toString());
  }
}
