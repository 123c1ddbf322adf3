/*
 * Robolectric tests of the Gojol screen, opened as a user would from tile 1 of the main grid. Each
 * data test gives a local HTTPS ContentServer JSON for GOJOL_URL, waits for the screen's toast,
 * then checks the laid-out rows, the hand-off to Gojol_Video_Play, and that player's restore from
 * a saved Bundle. The helpers come from WazTest.
 */
package com.lorlenex.contentparserpractice;

import static com.lorlenex.contentparserpractice.WazTest.awaitAnswer;
import static com.lorlenex.contentparserpractice.WazTest.openFromGrid;
import static com.lorlenex.contentparserpractice.WazTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class GojolTest {
    static final String GOJOL_URL = "https://content-host.example/content_parSer_parctice/content_gojol.json";
    private ContentServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void listsEachItemAndPlaysTheTappedRowInThePlayer() throws Exception {
        server = new ContentServer("target/server.p12", "changeit");
        server.serve(GOJOL_URL,
                "[{\"gojol_title\":\"First\",\"gojol_des\":\"About first\",\"gojol_update\":\"Now\","
                        + "\"gojol_link\":\"https://videos.example/first.mp4\"},"
                        + "{\"gojol_title\":\"Second\",\"gojol_des\":\"About second\",\"gojol_update\":\"Soon\","
                        + "\"gojol_link\":\"https://videos.example/second.mp4\"}]");
        // Position 1 is the Gojol tile; the helper asserts the tap launches Gojol and builds it
        // from the tapped intent.
        Gojol gojol = openFromGrid(Gojol.class, 1);
        ListView list = gojol.findViewById(R.id.gojol_listVeiw);
        awaitAnswer(list, "Server Response is Successfully");
        assertEquals(View.GONE, gojol.findViewById(R.id.gojol_progressbar).getVisibility());
        // Two JSON elements give two rows. This counts laid-out children, which exist because
        // awaitAnswer measures and lays out the list at 1080 by 4000.
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("First", text(list.getChildAt(0), R.id.gojol_Title));
        assertEquals("Second", text(second, R.id.gojol_Title));
        assertEquals("About second", text(second, R.id.gojol_Description));
        assertEquals("Soon", text(second, R.id.gojol_Update_Now));

        // A tapped row opens Gojol_Video_Play rather than playing in place; the player is built
        // from that same intent, so what the row put into it reaches the new screen.
        second.performClick();
        Intent intent = shadowOf(gojol).getNextStartedActivity();
        assertEquals(Gojol_Video_Play.class.getName(), intent.getComponent().getClassName());

        Gojol_Video_Play player = Robolectric.buildActivity(Gojol_Video_Play.class, intent).setup().get();
        View screen = player.getWindow().getDecorView();
        assertEquals("Second", text(screen, R.id.gojol_full_title));
        assertEquals("About second", text(screen, R.id.gojol_full_des));
        VideoView video = player.findViewById(R.id.gojol_play_videoView);
        assertEquals("https://videos.example/second.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // mMediaController is VideoView's own field, read by reflection to confirm a controller
        // was attached.
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
        assertEquals(View.GONE, player.findViewById(R.id.gojol__Play_progressbar).getVisibility());
    }

    @Test
    public void anElementMissingAKeyEndsTheListAfterTheEntriesBeforeIt() throws Exception {
        server = new ContentServer("target/server.p12", "changeit");
        // The second element has only gojol_title: the screen still reports success and shows the
        // first row, with nothing after it.
        server.serve(GOJOL_URL,
                "[{\"gojol_title\":\"First\",\"gojol_des\":\"About first\",\"gojol_update\":\"Now\","
                        + "\"gojol_link\":\"https://videos.example/first.mp4\"},{\"gojol_title\":\"Second\"}]");
        Gojol gojol = openFromGrid(Gojol.class, 1);
        ListView list = gojol.findViewById(R.id.gojol_listVeiw);
        awaitAnswer(list, "Server Response is Successfully");
        assertEquals(1, list.getChildCount());
        assertEquals("First", text(list.getChildAt(0), R.id.gojol_Title));
    }

    @Test
    public void thePlayerRecreatedAfterItsProcessDiedPlaysTheSameRow() {
        // Seed the player's static fields, build it once and save its state, then null the statics
        // as a dead process would; the recreated player can then find title and link only in the
        // Bundle.
        Gojol_Video_Play.gojol_Full_Title = "Second";
        Gojol_Video_Play.gojol_Full_Des = "About second";
        Gojol_Video_Play.GOJOL_LINK = "https://videos.example/second.mp4";
        Bundle saved = new Bundle();
        Robolectric.buildActivity(Gojol_Video_Play.class).setup().saveInstanceState(saved);
        Gojol_Video_Play.gojol_Full_Title = Gojol_Video_Play.gojol_Full_Des = Gojol_Video_Play.GOJOL_LINK = null;

        Gojol_Video_Play player = Robolectric.buildActivity(Gojol_Video_Play.class).setup(saved).get();
        assertEquals("Second", text(player.getWindow().getDecorView(), R.id.gojol_full_title));
        VideoView video = player.findViewById(R.id.gojol_play_videoView);
        assertEquals("https://videos.example/second.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void withNoServerItShowsNoInternet() throws Exception {
        // No server is started, so the request cannot connect; the screen must end with its
        // failure toast, a hidden loading bar and a visible no-internet view.
        Gojol gojol = openFromGrid(Gojol.class, 1);
        awaitAnswer(gojol.findViewById(R.id.gojol_listVeiw), "Server Response is Faield!!!");
        assertEquals(View.GONE, gojol.findViewById(R.id.gojol_progressbar).getVisibility());
        assertEquals(View.VISIBLE, gojol.findViewById(R.id.gojol_progressbar_in_noInternet).getVisibility());
    }
}
