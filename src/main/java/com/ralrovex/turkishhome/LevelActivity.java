/*
 * Lists levels. onCreate sets up a fullscreen screen, slides the title in and asks
 * ApiSelect.LevelsGet for the levels. The success callback passes them to populateRecyclerView,
 * which shows them through a LevelsAdapter, so nothing is listed until that callback runs.
 */
package com.ralrovex.turkishhome;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovex.turkishhome.Adapters.LevelsAdapter;
import com.ralrovex.turkishhome.Adapters.LinearLayoutManagerWrapper;
import com.ralrovex.turkishhome.BackEnd.ApiSelect;
import com.ralrovex.turkishhome.BackEnd.RequestListenerList;
import com.ralrovex.turkishhome.Models.Level;

import java.util.List;

public class LevelActivity extends Activity {
    Typeface font;
    TextView txtTitle;
    private ApiSelect apiSelect = new ApiSelect();
    private RecyclerView levelsRecyclerView;
    LevelsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level);
        font = Typeface.createFromAsset(getAssets(), "droid.ttf");
        levelsRecyclerView = findViewById(R.id.orders_recycler_view);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setTypeface(font);

        txtTitle.startAnimation(inFromRightAnimation());

        apiSelect.LevelsGet(this, new RequestListenerList() {
            @Override
            public void onSuccess(List<?> items2) {
                // The unchecked cast relies on LevelsGet delivering Level items.
                final List<Level> items = (List<Level>) items2;

                populateRecyclerView(items);
            }
        });
    }



    /**
     * Starts the view one of its own widths to the right and moves it into place over 1000 ms,
     * speeding up as it goes; its vertical position does not change.
     */
    private Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, +1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        inFromRight.setDuration(1000);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Each call builds a new vertical layout manager and adapter, replacing whatever list was
     * shown before. Up to 100 off-screen item views stay bound for scrolling back.
     */
    private void populateRecyclerView(List<Level> items)
    {
        LinearLayoutManager manager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        levelsRecyclerView.setLayoutManager(manager);

        adapter = new LevelsAdapter(this, items);
        levelsRecyclerView.setAdapter(adapter);

        levelsRecyclerView.setItemViewCacheSize(100);

        adapter.notifyItemInserted(items.size());

    }
}
