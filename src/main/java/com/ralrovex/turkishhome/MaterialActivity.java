/*
 * Lists the materials for one id. onCreate reads the integer extra "id", prepares a fullscreen
 * screen with an animated title, and requests MaterialsGet for that id. The success callback hands
 * the list to populateRecyclerView, which shows it through a MaterialsAdapter. Extras must be
 * present, since the result of getExtras() is used directly.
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

import com.ralrovex.turkishhome.Adapters.LinearLayoutManagerWrapper;
import com.ralrovex.turkishhome.Adapters.MaterialsAdapter;
import com.ralrovex.turkishhome.BackEnd.ApiSelect;
import com.ralrovex.turkishhome.BackEnd.RequestListenerList;
import com.ralrovex.turkishhome.Models.Material;

import java.util.List;

public class MaterialActivity extends Activity {
    Typeface font;
    TextView txtTitle;
    private ApiSelect apiSelect = new ApiSelect();
    private RecyclerView materialsRecyclerView;
    MaterialsAdapter adapter;
    int id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_material);
        // A missing "id" key makes getInt return 0, so the request then asks for id 0.
        id = this.getIntent().getExtras().getInt("id");
        font = Typeface.createFromAsset(getAssets(), "droid.ttf");
        materialsRecyclerView = findViewById(R.id.orders_recycler_view);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setTypeface(font);
        txtTitle.startAnimation(inFromRightAnimation());
        apiSelect.MaterialsGet(this,id, new RequestListenerList() {
            @Override
            public void onSuccess(List<?> items2) {
                final List<Material> items = (List<Material>) items2;

                populateRecyclerView(items);
            }
        });
    }



    /**
     * The same slide-in as the other screens: X moves from +1.0 of the view's width to 0 over 1000
     * ms with an accelerating interpolator.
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
     * Replaces any previous layout manager and adapter; the view cache of 100 keeps up to that
     * many off-screen rows bound.
     */
    private void populateRecyclerView(List<Material> items)
    {
        LinearLayoutManager manager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        materialsRecyclerView.setLayoutManager(manager);

        adapter = new MaterialsAdapter(this, items);
        materialsRecyclerView.setAdapter(adapter);

        materialsRecyclerView.setItemViewCacheSize(100);

        adapter.notifyItemInserted(items.size());

    }
}
