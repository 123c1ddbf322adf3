/*
 * Shows a fixed grid of album tiles. A tap on a tile opens the Waz or Gojol screen, or shows a
 * toast for every other tile. onCreate fills arrayList through CreateTable before binding
 * MyAdapter, so the data is complete when the grid first asks for its count. Each entry pairs a
 * display name with a drawable id stored as text, which MyAdapter parses back to set the image.
 * onBackPressed asks for confirmation before closing the task.
 */
package com.lorlenex.contentparserpractice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphImageView;

public class MainActivity extends AppCompatActivity {
    GridView gridView;
    /**
     * Scratch reference reused by CreateTable; each entry gets its own new map before being added.
     */
    HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Grid data in display order: twelve maps, each with albumName and album_image keys.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.gridView);
        // Must run before the adapter is set, since getCount reads arrayList's size.
        CreateTable();
        MyAdapter myAdapter = new MyAdapter();
        gridView.setAdapter(myAdapter);

    }
    /**
     * Appends twelve entries: Waz, Gojol and ten identical No Update placeholders. Calling it
     * again would append another twelve, because arrayList is not cleared first.
     */
    public void CreateTable() {
        hashMap = new HashMap<>();
        hashMap.put("albumName", "Waz");
        // Concatenating with an empty string turns the int resource id into its decimal text,
        // because the map holds only strings. getView undoes this with Integer.parseInt, giving
        // back the same int.
        hashMap.put("album_image", "" + R.drawable.waz);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "Gojol");
        hashMap.put("album_image", "" + R.drawable.song);
        arrayList.add(hashMap);

        // The placeholder name contains neither Waz nor Gojol, so tapping any of these tiles only
        // shows the no-update toast.
        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);


        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);


        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("albumName", "No Update");
        hashMap.put("album_image", "" + R.drawable.no_update);
        arrayList.add(hashMap);




    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone does not finish the activity. Only
        // the positive dialog button closes the app.
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("আপনি কি App থেকে বের হতে চান?")
                .setIcon(R.drawable.exit)

                .setNegativeButton("না",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing with the negative button leaves the activity running, and the
                        // back press is effectively cancelled.
                        dialog.dismiss();
                        Toast.makeText(MainActivity.this, "আপনাকে অনেক ধন্যবাদ !!!", Toast.LENGTH_LONG).show();
                    }
                }).setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finishAndRemoveTask ends this activity and also removes its task from the
                // recent-apps list.
                finishAndRemoveTask();
                Toast.makeText(MainActivity.this, "আপনি App থেকে বের হতে সক্ষম হয়েছেন  ", Toast.LENGTH_LONG).show();
            }
        })
                .show();
    }

    /**
     * Like Gojol's adapter, it reads the outer arrayList directly, and getItem and getItemId
     * return fixed values that nothing here relies on.
     */
    public class MyAdapter extends BaseAdapter {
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
            View myView = layoutInflater.inflate(R.layout.grid_item, parent, false);
            NeumorphImageView gridImage = myView.findViewById(R.id.gridImage);
            NeumorphButton albumName = myView.findViewById(R.id.albumName);
            LinearLayout itemLinLay = myView.findViewById(R.id.itemLinLay);

            HashMap<String, String> hashMap = arrayList.get(position);
            String AlbumName = hashMap.get("albumName");
            String HashMap_idImage = hashMap.get("album_image");
            // Reverses the string conversion from CreateTable; a non-numeric album_image value
            // would make parseInt throw NumberFormatException.
            int gridPhoto = Integer.parseInt(HashMap_idImage);
            gridImage.setImageResource(gridPhoto);
            albumName.setText(AlbumName);

            itemLinLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order and use contains, so a name holding both words opens
                    // Waz. Any name holding neither, such as No Update, falls through to the
                    // toast.
                    if (AlbumName.contains("Waz")){
                        Toast.makeText(MainActivity.this, "ওয়াজের লিস্টে আপনাকে স্বাগতম", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(MainActivity.this, Waz.class));
                    }else if (AlbumName.contains("Gojol")){
                        Toast.makeText(MainActivity.this, "গজলের অ্যালবামে আপনাকে স্বাগতম", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(MainActivity.this, Gojol.class));
                    } else{
                        Toast.makeText(MainActivity.this, "We are Sorry!!! \n No Update", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // A fresh view is returned for each position, because convertView is not reused.
            return myView;

        }
    }

}
