/*
 * Plays the video whose link Gojol placed in this class's static fields and shows its title and
 * description. onCreate reads those fields, or the values onSaveInstanceState stored when the
 * activity is recreated, then hands the parsed link to the VideoView and starts it.
 */
package com.lorlenex.contentparserpractice;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

public class Gojol_Video_Play extends AppCompatActivity {
    VideoView gojol_play_videoView;
    TextView gojol_full_title, gojol_full_des;
    LottieAnimationView gojol__Play_progressbar;
     /**
      * Gojol fills these fields before launching this activity. They are read once in onCreate, and
      * the saved state keeps them for a recreation after the process was killed.
      */
     public static  String gojol_Full_Title,gojol_Full_Des,GOJOL_LINK;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gojol_video_play);
        gojol_play_videoView = findViewById(R.id.gojol_play_videoView);
        gojol_full_title = findViewById(R.id.gojol_full_title);
        gojol_full_des = findViewById(R.id.gojol_full_des);
        gojol__Play_progressbar = findViewById(R.id.gojol__Play_progressbar);
        // A non-null bundle means the activity is being recreated, and its values overwrite the
        // statics so the screen keeps the entry it was opened with.
        if (savedInstanceState != null) {
            gojol_Full_Title = savedInstanceState.getString("gojol_Full_Title");
            gojol_Full_Des = savedInstanceState.getString("gojol_Full_Des");
            GOJOL_LINK = savedInstanceState.getString("GOJOL_LINK");
        }

        //Here is Set The Full View of Gojol Description and Title....
        gojol_full_title.setText(gojol_Full_Title);
        gojol_full_des.setText(gojol_Full_Des);

        //getVideoLink
        Uri video_uri = Uri.parse(GOJOL_LINK);
        gojol_play_videoView.setVideoURI(video_uri);

        //setMediaController
        MediaController mediaController = new MediaController(this);
        gojol_play_videoView.setMediaController(mediaController);
        // Anchoring the controller to the VideoView places the play, pause and seek controls over
        // the video.
        mediaController.setAnchorView(gojol_play_videoView);

        //Start Video
        gojol_play_videoView.start();
        // The animation is hidden right after start is requested. No prepared or error listener is
        // set, so it does not wait for playback to begin.
        gojol__Play_progressbar.setVisibility(View.GONE);






    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a recreated screen gets null values.
        outState.putString("gojol_Full_Title", gojol_Full_Title);
        outState.putString("gojol_Full_Des", gojol_Full_Des);
        outState.putString("GOJOL_LINK", GOJOL_LINK);
    }
}
