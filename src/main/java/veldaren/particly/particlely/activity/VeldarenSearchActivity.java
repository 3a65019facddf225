/*
 * Searches a list already in memory, with no network involved. onCreate copies only the
 * ModelVideoList items from the extra into videoList and builds the adapter over searchList. It
 * then calls filter("") so every template shows before any typing. Each text change rebuilds
 * searchList in place and notifies the adapter, so the adapter and this activity share one list
 * object. Choosing a template turns it into JSON for PlayVideoVeldaren.
 */
package veldaren.particly.particlely.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.adapter.VideoListMaster;
import veldaren.particly.particlely.models.ModelVideoList;

/**
 * Search over the templates already loaded, handed over in the "videoList" extra (ad slots in
 * that list are skipped). The typed text is matched against the titles, ignoring case; a
 * template opens PlayVideoVeldaren.
 */
public class VeldarenSearchActivity extends AppCompatActivity implements VideoListMaster.VideoSelectListener {

    ArrayList<ModelVideoList> videoList = new ArrayList<>();
    /**
     * Held by the adapter; refilled on every change of the search text.
     */
    public ArrayList<Object> searchList = new ArrayList<>();
    public VideoListMaster videoListMaster;
    EditText et_search;
    RecyclerView rv_search_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veldaren_search);

        // The extra is a list of mixed objects, and the loop keeps the templates in their received
        // order.
        ArrayList<?> extra = (ArrayList<?>) getIntent().getSerializableExtra("videoList");
        for (Object o : extra) {
            if (o instanceof ModelVideoList) {
                videoList.add((ModelVideoList) o);
            }
        }

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rv_search_list = findViewById(R.id.rv_search_list);
        rv_search_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoListMaster = new VideoListMaster(searchList, this, this, this);
        rv_search_list.setAdapter(videoListMaster);

        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        filter("");
    }

    /**
     * Keeps the templates whose title holds the text; an empty text keeps them all.
     */
    public void filter(String text) {
        // The query is trimmed and lower-cased once, and Locale.ROOT keeps the case rules the same
        // in every device language. Example: "  Love " becomes "love" and matches the title "Love
        // Story".
        String query = text.trim().toLowerCase(Locale.ROOT);
        // Cleared in place rather than replaced, because the adapter holds this same list object.
        searchList.clear();
        for (ModelVideoList item : videoList) {
            if (item.getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                searchList.add(item);
            }
        }
        // A full refresh, since the list may shrink or grow in any way.
        videoListMaster.notifyDataSetChanged();
    }

    @Override
    public void onVideoSelectListener(int position, ModelVideoList modelVideoList) {
        Intent intent = new Intent(this, PlayVideoVeldaren.class);
        // JSON under "video_object" is the form PlayVideoVeldaren parses with Gson.
        intent.putExtra("video_object", new Gson().toJson(modelVideoList));
        startActivity(intent);
    }
}
