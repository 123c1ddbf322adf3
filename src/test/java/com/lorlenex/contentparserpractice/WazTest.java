/*
 * Robolectric tests of the Waz screen, plus helpers that GojolTest also uses: openFromGrid starts
 * a screen through the main grid, awaitAnswer waits for the network reply and lays out a list, and
 * text reads a row's TextView. Data tests serve JSON at WAZ_URL from a local HTTPS ContentServer.
 * They then check the rows, in-place playback of a tapped row, and the error view for a bad
 * element or no server.
 */
package com.lorlenex.contentparserpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class WazTest {
    /**
     * Must match the Host and path that Waz requests, or the server answers 404 and the test sees
     * the failure path.
     */
    static final String WAZ_URL = "https://waj-content.example/content_parSer_parctice/content_info.json";
    private ContentServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Starts the screen as the app does: the album grid's tile at position is tapped. */
    static <T extends android.app.Activity> T openFromGrid(Class<T> screen, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gridView);
        grid.getChildAt(position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Checks that the tile opened the expected screen before building it from that intent, so
        // its extras reach the new activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets Volley's answer reach the main thread, then lays out the list. */
    static void awaitAnswer(ListView list, String expectedToast) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about five seconds. The sleep gives Volley's
        // worker thread time to answer, and idling the main looper runs the posted callback that
        // shows the toast. The loop stops once the latest toast matches; the assert after it fails
        // on a timeout or on the other toast.
        for (int i = 0; i < 100 && !expectedToast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
        // A ListView adds row children only during layout, so it is measured and laid out here
        // before tests count or read rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachItemAndPlaysTheTappedRowsOwnLink() throws Exception {
        server = new ContentServer("target/server.p12", "changeit");
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 3; i++) {
            json.append(i > 1 ? "," : "").append("{\"waj_title\":\"Title ").append(i)
                    .append("\",\"waj_des\":\"Des ").append(i).append("\",\"waj_update\":\"Update ").append(i)
                    .append("\",\"waj_link\":\"https://videos.example/").append(i).append(".mp4\"}");
        }
        server.serve(WAZ_URL, json.append("]").toString());
        Waz waz = openFromGrid(Waz.class, 0);
        // Read before awaitAnswer runs the main looper, so this is the loading state while the
        // request is still pending.
        assertEquals(View.VISIBLE, waz.findViewById(R.id.progressbar).getVisibility());

        ListView list = waz.findViewById(R.id.listView);
        awaitAnswer(list, "Server Response Successfully!!!");
        assertEquals(View.GONE, waz.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, waz.findViewById(R.id.waj_progressbar_in_noInternet).getVisibility());
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals("Title " + (i + 1), text(row, R.id.waj_item_title));
            assertEquals("Des " + (i + 1), text(row, R.id.waj_item_des));
            assertEquals("Update " + (i + 1), text(row, R.id.waj_item_update));
        }

        // Unlike Gojol, a tapped row plays in this screen's own VideoView; row 1 is the second
        // item, so its link ends in 2.mp4.
        list.getChildAt(1).performClick();
        VideoView video = waz.findViewById(R.id.videoView_Waj);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals("https://videos.example/2.mp4", shadowVideo.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
        assertEquals(View.GONE, waz.findViewById(R.id.videoViewUp_anim).getVisibility());
    }

    @Test
    public void anElementMissingAKeyShowsTheErrorState() throws Exception {
        server = new ContentServer("target/server.p12", "changeit");
        // The one element lacks waj_link: the request still succeeds, yet the screen shows its
        // error view instead of a list.
        server.serve(WAZ_URL, "[{\"waj_title\":\"Title\",\"waj_des\":\"Des\",\"waj_update\":\"Update\"}]");
        Waz waz = openFromGrid(Waz.class, 0);
        awaitAnswer(waz.findViewById(R.id.listView), "Server Response Successfully!!!");
        assertEquals(View.GONE, waz.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, waz.findViewById(R.id.waj_progressbar_in_noInternet).getVisibility());
    }

    @Test
    public void withNoServerItShowsNoInternet() throws Exception {
        Waz waz = openFromGrid(Waz.class, 0);
        awaitAnswer(waz.findViewById(R.id.listView), "Server Response Failed!!!");
        assertEquals(View.GONE, waz.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, waz.findViewById(R.id.waj_progressbar_in_noInternet).getVisibility());
    }
}
