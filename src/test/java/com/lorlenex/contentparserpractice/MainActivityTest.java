/*
 * Robolectric tests of the launcher screen: its twelve-tile album grid, what tapping a tile does
 * (a toast and, for tiles 0 and 1, a started screen) and the confirm dialog shown on back, whose
 * two buttons either keep or finish the activity.
 */
package com.lorlenex.contentparserpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
    private GridView grid;

    /**
     * A GridView creates child views only when laid out; measuring it 1080 wide and 10000 tall
     * makes all twelve tiles exist at once, so a child index equals the adapter position that
     * tile() relies on.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.gridView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 10000);
    }

    private View tile(int position) {
        return grid.getChildAt(position);
    }

    @Test
    public void gridShowsTwelveAlbumTilesWithPictureAndName() {
        assertEquals(12, grid.getChildCount());
        for (int i = 0; i < 12; i++) {
            // Tiles 0 and 1 are named Waz and Gojol, tiles 2 to 11 read No Update, and each tile
            // must have a picture set.
            String name = ((Button) tile(i).findViewById(R.id.albumName)).getText().toString();
            assertEquals(i == 0 ? "Waz" : i == 1 ? "Gojol" : "No Update", name);
            assertNotNull(((ImageView) tile(i).findViewById(R.id.gridImage)).getDrawable());
        }
    }

    @Test
    public void tappingTilesOpensWazOrGojolOrApologises() {
        tile(0).performClick();
        assertEquals("ওয়াজের লিস্টে আপনাকে স্বাগতম", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click just before it; tile 11 starts nothing, hence null.
        assertEquals(Waz.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tile(1).performClick();
        assertEquals("গজলের অ্যালবামে আপনাকে স্বাগতম", ShadowToast.getTextOfLatestToast());
        assertEquals(Gojol.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tile(11).performClick();
        assertEquals("We are Sorry!!! \n No Update", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Back does not finish at once: it must show a dialog, which is returned so a test can press
     * one of its buttons.
     */
    private AlertDialog pressBack() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksBeforeLeavingAndNoStays() {
        AlertDialog dialog = pressBack();
        assertEquals("আপনি কি App থেকে বের হতে চান?",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listener through a posted message, so the main looper
        // is run before the dismissal and the toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("আপনাকে অনেক ধন্যবাদ !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backThenYesFinishesTheActivity() {
        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("আপনি App থেকে বের হতে সক্ষম হয়েছেন  ", ShadowToast.getTextOfLatestToast());
    }
}
