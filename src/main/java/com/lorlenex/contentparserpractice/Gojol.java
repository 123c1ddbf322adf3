/*
 * Shows a list of entries fetched as a JSON array over HTTP and opens a playback screen for the
 * one tapped. onCreate finds the views and queues one GET request with Volley. The success
 * listener turns each array element into a four-key map in arrayList and binds GojolAdapter, while
 * the error listener swaps the loading animation for the no-connection one. A row tap copies that
 * row's title, description and link into static fields of Gojol_Video_Play before starting it.
 * onDestroy stops the queue created in onCreate.
 */
package com.lorlenex.contentparserpractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

import soup.neumorphism.NeumorphButton;

public class Gojol extends AppCompatActivity {
    ListView gojol_listVeiw;
    LottieAnimationView gojol_progressbar,gojol_progressbar_in_noInternet;
    HashMap<String,String> hashMap = new HashMap<>();
    /**
     * Backing data for GojolAdapter: one map per parsed element, in array order. It is filled only
     * by onResponse and never cleared.
     */
    ArrayList<HashMap<String,String>> arrayList = new ArrayList<>();
    RequestQueue requestQueue;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gojol);
        gojol_listVeiw = findViewById(R.id.gojol_listVeiw);
        gojol_progressbar = findViewById(R.id.gojol_progressbar);
        gojol_progressbar_in_noInternet = findViewById(R.id.gojol_progressbar_in_noInternet);

        //Json web Parser here

            String gojol_url = "https://content-host.example/content_parSer_parctice/content_gojol.json";

            // The request is only built here; nothing is sent until it is added to the queue at
            // the end of onCreate. Volley delivers both callbacks on the main thread, which is why
            // they can touch views directly.
            JsonArrayRequest gojol_jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, gojol_url, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray gojol_response) {
                    Toast.makeText(Gojol.this, "Server Response is Successfully", Toast.LENGTH_SHORT).show();
                    // The loading animation is hidden before parsing, so it also disappears when
                    // the array is empty or its first element is malformed.
                    gojol_progressbar.setVisibility(View.GONE);

                    try {
                        for (int gojol=0;gojol<gojol_response.length(); gojol++){
                            JSONObject jsonObject = gojol_response.getJSONObject(gojol);

                            // Every element must carry all four keys. getString throws
                            // JSONException on a missing key, and the catch ends the loop there, so
                            // the rest of the array is not read; the entries before it stay listed.
                            String gojol_title = jsonObject.getString("gojol_title");
                            String gojol_des = jsonObject.getString("gojol_des");
                            String gojol_update = jsonObject.getString("gojol_update");
                            String gojol_link = jsonObject.getString("gojol_link");



                            // A fresh map per element is required: arrayList stores references, so
                            // refilling one shared map would make every row show the last
                            // element's values.
                            hashMap = new HashMap<>();
                            hashMap.put("gojolTitle", gojol_title);
                            // getView reads this exact key spelling back, so the two must stay
                            // identical.
                            hashMap.put("gojolDescrioption", gojol_des);
                            hashMap.put("gojolUpdate", gojol_update);
                            hashMap.put("gojolLink", gojol_link);


                            arrayList.add(hashMap);

                            // Setting a new adapter on every pass means the list already shows the
                            // rows read so far. With an empty array no adapter is ever set and the
                            // list stays blank.
                            GojolAdapter gojolAdapter = new GojolAdapter();
                            gojol_listVeiw.setAdapter(gojolAdapter);


                        }
                    } catch (JSONException e) {
                        // The list already holds the entries read before the malformed one.
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(Gojol.this, "Server Response is Faield!!!", Toast.LENGTH_SHORT).show();
                    gojol_progressbar.setVisibility(View.GONE);
                    // The no-connection animation is made visible only here; on success it keeps
                    // whatever visibility the layout gives it.
                    gojol_progressbar_in_noInternet.setVisibility(View.VISIBLE);

                }
            });

            // The queue is kept in a field so onDestroy can stop it when the screen goes away.
            requestQueue = Volley.newRequestQueue(Gojol.this);
            requestQueue.add(gojol_jsonArrayRequest);

        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }










    /**
     * getCount follows whatever onResponse has appended to the outer arrayList. getItem and
     * getItemId return fixed values; getView takes each row's data from arrayList by position
     * instead.
     */
    public class GojolAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // A new row view is inflated on every call and convertView is not reused, so no row
            // state carries over between positions.
            View myView = layoutInflater.inflate(R.layout.gojol_item, parent, false);

            TextView gojol_Title = myView.findViewById(R.id.gojol_Title);
            TextView gojol_Description = myView.findViewById(R.id.gojol_Description);
            NeumorphButton gojol_Update_Now = myView.findViewById(R.id.gojol_Update_Now);
            LinearLayout gojol_item_main_Lay = myView.findViewById(R.id.gojol_item_main_Lay);


            // This local map shadows the activity's hashMap field and is the entry for this
            // position; for example, position 2 reads the third parsed element.
            HashMap<String, String> hashMap = arrayList.get(position);

            String gojolTitle = hashMap.get("gojolTitle");
            String gojolDescrioption = hashMap.get("gojolDescrioption");
            String gojolUpdate = hashMap.get("gojolUpdate");
            String gojolLink = hashMap.get("gojolLink");


            gojol_Title.setText(gojolTitle);
            gojol_Description.setText(gojolDescrioption);
            gojol_Update_Now.setText(gojolUpdate);

            gojol_item_main_Lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These three static fields must be set before startActivity, because
                    // Gojol_Video_Play reads them in its onCreate, and the Intent carries no
                    // extras.
                    Gojol_Video_Play.gojol_Full_Title = gojolTitle;
                    Gojol_Video_Play.gojol_Full_Des = gojolDescrioption;
                    Gojol_Video_Play.GOJOL_LINK =  gojolLink;
                    startActivity(new Intent(Gojol.this,Gojol_Video_Play.class));
                }
            });


            return myView;
        }
    }
}
