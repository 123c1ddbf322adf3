/*
 * Downloads a JSON array from a fixed URL with Volley, turns each element into a map of four
 * strings stored in arrayList, and shows those rows in a ListView through the inner adapter. The
 * loading animation is hidden once the request finishes or fails; a failed request or a JSON parse
 * error shows the no-internet animation instead. Tapping a row plays that row's link in the one
 * VideoView at the top of the screen and hides the animation covering it. The request queue
 * created in onCreate is stopped in onDestroy.
 */
package com.lorlenex.contentparserpractice;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Waz extends AppCompatActivity {
    LottieAnimationView progressbar, waj_progressbar_in_noInternet, videoViewUp_anim;
    ListView listView;

    HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Filled by the response callback and read by the adapter by position, so row N always shows
     * the Nth array element.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    VideoView videoView_Waj;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waz);

        progressbar = findViewById(R.id.progressbar);
        waj_progressbar_in_noInternet = findViewById(R.id.waj_progressbar_in_noInternet);
        videoView_Waj = findViewById(R.id.videoView_Waj);
        listView = findViewById(R.id.listView);

        videoViewUp_anim = findViewById(R.id.videoViewUp_anim);


        // The response must be a JSON array of objects, each with the string keys waj_title,
        // waj_des, waj_update and waj_link.
        String waj_Url = "https://waj-content.example/content_parSer_parctice/content_info.json";
        JsonArrayRequest jsonArrayRequest =
                new JsonArrayRequest(Request.Method.GET,
                        waj_Url,
                        null,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray waj_response) {

                                Toast.makeText(Waz.this, "Server Response Successfully!!!", Toast.LENGTH_LONG).show();

                                // Volley delivers this callback on the main thread, so the views
                                // can be changed here directly.
                                progressbar.setVisibility(View.GONE);

                                try {
                                    // An empty array skips the loop and sets an adapter with zero
                                    // rows, which shows an empty list and not the error view.
                                    for (int i = 0; i<waj_response.length(); i++){
                                        JSONObject jsonObject = waj_response.getJSONObject(i);
                                        String waj_title = jsonObject.getString("waj_title");
                                        String waj_des = jsonObject.getString("waj_des");
                                        String waj_update = jsonObject.getString("waj_update");
                                        String waj_link = jsonObject.getString("waj_link");

                                        // Each element needs its own map. Reusing one map would
                                        // make every list entry point to the same object, and
                                        // every row would show the last element.
                                        hashMap = new HashMap<>();

                                        hashMap.put("waj_title", waj_title);
                                        hashMap.put("waj_des", waj_des);
                                        hashMap.put("waj_update", waj_update);
                                        hashMap.put("waj_link", waj_link);

                                        arrayList.add(hashMap);
                                    }

                                    // The adapter is attached only after the whole array has
                                    // parsed.
                                    WajAdapter wajAdapter = new WajAdapter();
                                    listView.setAdapter(wajAdapter);

                                }catch (JSONException e) {
                                    // A malformed element shows the same state as a failed
                                    // request.
                                    waj_progressbar_in_noInternet.setVisibility(View.VISIBLE);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                Toast.makeText(Waz.this, "Server Response Failed!!!", Toast.LENGTH_LONG).show();
                                progressbar.setVisibility(View.GONE);

                                waj_progressbar_in_noInternet.setVisibility(View.VISIBLE);

                            }
                        }
                );
        // The request is sent once the queue exists and the request is added to it, so the
        // callbacks above run later, after onCreate returns.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is assigned in onCreate, so this call depends on onCreate having run.
        requestQueue.stop();
    }

    public class WajAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows arrayList, which has no entries until the response has been
            // parsed.
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a fresh row and leaves convertView unused.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View myView = layoutInflater.inflate(R.layout.waj_item, parent, false);

            TextView waj_item_title, waj_item_des, waj_item_update;
            LinearLayout wajItem_MainLinLay;

            waj_item_title = myView.findViewById(R.id.waj_item_title);
            waj_item_des = myView.findViewById(R.id.waj_item_des);
            waj_item_update = myView.findViewById(R.id.waj_item_update);

            wajItem_MainLinLay = myView.findViewById(R.id.wajItem_MainLinLay);

            // Rows are read straight from the outer arrayList by position rather than through
            // getItem.
            HashMap<String, String> hashMap = arrayList.get(position);

            String waj_title = hashMap.get("waj_title");
            String waj_des = hashMap.get("waj_des");
            String waj_update = hashMap.get("waj_update");
            String waj_link = hashMap.get("waj_link");

            waj_item_title.setText(waj_title);
            waj_item_des.setText(waj_des);
            waj_item_update.setText(waj_update);

            // The listener captures this row's waj_link, so each row plays its own video.
            wajItem_MainLinLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri video_uri = Uri.parse(waj_link);

                    // Tapping another row replaces the current source in the shared VideoView.
                    videoView_Waj.setVideoURI(video_uri);

                    // Each tap builds a new controller and anchors it to the VideoView so its
                    // playback controls appear over the video.
                    MediaController mediaController = new MediaController(Waz.this);
                    videoView_Waj.setMediaController(mediaController);
                    mediaController.setAnchorView(videoView_Waj);

                    videoView_Waj.start();

                    // The covering animation is hidden only after playback has been started.
                    videoViewUp_anim.setVisibility(View.GONE);
                }
            });


            return myView;
        }
    }
}
