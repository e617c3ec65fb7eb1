/*
 * Lists exams in a RecyclerView in one of two modes, chosen by the SessionInfo.examType that the
 * previous screen set. Mode 1 loads a calendar image with Picasso, bypassing both caches, and
 * fetches the temporary exam list. Any other value fetches the exams for the integer extra "id".
 * Whichever request succeeds hands its list to populateRecyclerView, which builds the adapter.
 */
package com.ralrovex.turkishhome;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovex.turkishhome.Adapters.ExamsAdapter;
import com.ralrovex.turkishhome.Adapters.LinearLayoutManagerWrapper;
import com.ralrovex.turkishhome.BackEnd.ApiSelect;
import com.ralrovex.turkishhome.BackEnd.RequestListenerList;
import com.ralrovex.turkishhome.BackEnd.SessionInfo;
import com.ralrovex.turkishhome.Models.Exam;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExamsActivity extends Activity {
    Typeface font;
    TextView txtTitle;
    private ApiSelect apiSelect = new ApiSelect();
    private RecyclerView examsRecyclerView;
    ExamsAdapter adapter;
    int id=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no extras, getExtras() returns null and getInt throws, so the catch picks the
        // online layout and id stays 0. A launch with extras uses the per-id layout.
        try {
            id = this.getIntent().getExtras().getInt("id");
            setContentView(R.layout.activity_exams);
        }
        catch (Exception e){
            setContentView(R.layout.activity_examonline);
        }

        font = Typeface.createFromAsset(getAssets(), "droid.ttf");

        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setTypeface(font);
        txtTitle.startAnimation(inFromRightAnimation());

        // Both layouts need orders_recycler_view and txtTitle, because these lookups run whichever
        // layout was chosen.
        examsRecyclerView = findViewById(R.id.orders_recycler_view);

        if(SessionInfo.examType==1){

            // ivCal is looked up only in this branch, so the layout in use must contain it
            // whenever examType is 1.
            PhotoView ivCal=findViewById(R.id.ivCal);

            Log.d("here","http://media-host.example/1.jpg");
            // NO_CACHE on both the network and memory policies forces a fresh download every time;
            // if loading fails, the logo drawable is shown.
            Picasso.with(this)
                    .load("http://media-host.example/1.jpg")
                    .networkPolicy(NetworkPolicy.NO_CACHE )
                    .memoryPolicy(MemoryPolicy.NO_CACHE )
                    .error(R.drawable.logo)
                    .into(ivCal);

            apiSelect.ExamTempGet(this, new RequestListenerList() {
                @Override
                public void onSuccess(List<?> items2) {
                    final List<Exam> items = (List<Exam>) items2;

                    populateRecyclerView(items);
                }
            });
        }
        else {
            // id is 0 here when the activity was started without extras.
            apiSelect.ExamsGetPerm(this, id, new RequestListenerList() {
                @Override
                public void onSuccess(List<?> items2) {
                    final List<Exam> items = (List<Exam>) items2;

                    populateRecyclerView(items);
                }
            });
        }

    }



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
     * Installs a fresh vertical layout manager and adapter on each call, replacing any earlier
     * list. Caching 100 item views keeps that many off-screen rows bound, so scrolling back over
     * up to 100 exams needs no rebinding.
     */
    private void populateRecyclerView(List<Exam> items)
    {
        LinearLayoutManager manager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        examsRecyclerView.setLayoutManager(manager);

        adapter = new ExamsAdapter(this, items);
        examsRecyclerView.setAdapter(adapter);

        examsRecyclerView.setItemViewCacheSize(100);

        adapter.notifyItemInserted(items.size());

    }
}
