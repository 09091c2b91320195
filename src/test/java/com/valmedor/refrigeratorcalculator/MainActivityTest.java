/*
 * Drives MainActivity through Robolectric. Each test builds the activity, clicks its input button
 * to open an AlertDialog, fills the dialog's three fields and unit spinners, presses calculate,
 * and reads the result TextViews back as strings. After every interaction the main looper is
 * drained, because some of the resulting callbacks are queued rather than run at once. The ad test
 * relies on InterstitialAd, whose loadAd marks an ad ready immediately and whose show clears it
 * and calls onAdClosed.
 */
package com.valmedor.refrigeratorcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, and idle() then runs
        // whatever those steps posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void startShowsStartValuesAndTheirResultInWatts() {
        assertEquals("45.0", text(R.id.t1tempinput));
        assertEquals("-5.0", text(R.id.t2tempinput));
        assertEquals("29.0", text(R.id.q2input));
        // The expected COP matches T2/(T1−T2) in kelvins: 268.15 / (318.15 − 268.15) = 5.363.
        assertEquals("5.363", text(R.id.copsonuc));
        assertEquals("16222.264", text(R.id.workrequiredsonuc));
    }

    @Test
    public void workUnitSpinnerReformatsTheStoredWork() {
        Spinner workUnit = activity.findViewById(R.id.workrequiredspinner);
        // Index 1 shows the same work divided by 1000. Switching back to index 0 restores
        // 16222.264, so the value is kept and not re-parsed from the rounded text.
        workUnit.setSelection(1);
        idle();
        assertEquals("16.222", text(R.id.workrequiredsonuc));
        workUnit.setSelection(0);
        idle();
        assertEquals("16222.264", text(R.id.workrequiredsonuc));
    }

    @Test
    public void calculateConvertsTheUnitsShowsTheResultInKwAndCloses() {
        AlertDialog dialog = openDialog();
        // Read as Fahrenheit and Kelvin, matching the labels asserted below, 113 and 268.15 are 45
        // °C and −5 °C, so COP stays 5.363. The work is expected as 16.222, the start's watts
        // figure in kW.
        calculate(dialog, "113", 1, "268.15", 2, "29000", 0);
        assertEquals(activity.getString(R.string.t1tempf), text(R.id.t1temptxt));
        assertEquals(activity.getString(R.string.t2tempk), text(R.id.t2temptxt));
        assertEquals(activity.getString(R.string.q2datakw), text(R.id.q2txt));
        assertEquals("113.0", text(R.id.t1tempinput));
        assertEquals("268.15", text(R.id.t2tempinput));
        assertEquals("29000.0", text(R.id.q2input));
        assertEquals("5.363", text(R.id.copsonuc));
        assertEquals("16.222", text(R.id.workrequiredsonuc));
        assertEquals("123", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // At index 0, with the Celsius label asserted below, COP = 273.15 / 30 = 9.105.
        calculate(openDialog(), "30", 0, "0", 0, "10", 1);
        assertEquals(activity.getString(R.string.t1tempc), text(R.id.t1temptxt));
        assertEquals("9.105", text(R.id.copsonuc));
        assertEquals("3.295", text(R.id.workrequiredsonuc));
    }

    @Test
    public void anEmptyOrNonNumericFieldKeepsTheDialogOpenAndComputesNothing() {
        AlertDialog dialog = openDialog();
        // The T2 field is empty here. The next call makes T1 non-numeric; both must leave the
        // start results untouched.
        calculate(dialog, "30", 0, "", 0, "10", 1);
        assertTrue(dialog.isShowing());
        calculate(dialog, "abc", 0, "0", 0, "10", 1);
        assertTrue(dialog.isShowing());
        assertEquals("5.363", text(R.id.copsonuc));
        assertEquals("16222.264", text(R.id.workrequiredsonuc));
    }

    @Test
    public void openingTheDialogRequestsAnAdOrShowsTheReadyOne() {
        assertFalse(activity.mInterstitialAd.isLoaded());
        openDialog().dismiss();
        assertTrue(activity.mInterstitialAd.isLoaded());
        // shown and closed, so MainActivity requests the next one
        openDialog();
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    /**
     * Assumes the latest dialog ShadowDialog saw is the one the button opened, and that it is an
     * AlertDialog.
     */
    private AlertDialog openDialog() {
        activity.findViewById(R.id.inputbutton).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each unit argument is a position in that spinner's list, not a value.
     */
    private void calculate(AlertDialog dialog, String t1, int t1Unit, String t2, int t2Unit, String q2, int q2Unit) {
        ((EditText) dialog.findViewById(R.id.t1tempedt)).setText(t1);
        ((Spinner) dialog.findViewById(R.id.t1spinner)).setSelection(t1Unit);
        ((EditText) dialog.findViewById(R.id.t2tempedt)).setText(t2);
        ((Spinner) dialog.findViewById(R.id.t2spinner)).setSelection(t2Unit);
        ((EditText) dialog.findViewById(R.id.q2edt)).setText(q2);
        ((Spinner) dialog.findViewById(R.id.q2spinner)).setSelection(q2Unit);
        // Lets the queued selection callbacks run before calculate reads the dialog.
        idle();
        dialog.findViewById(R.id.calculatebutton).performClick();
        idle();
    }

    /**
     * Looks views up in the activity only, so it cannot read dialog fields.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task posted to the paused main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
