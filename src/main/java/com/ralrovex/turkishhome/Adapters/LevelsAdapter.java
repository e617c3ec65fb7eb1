/*
 * Lists Level entries in a RecyclerView and, on tap, opens MaterialActivity with the level's id
 * under the "id" extra. onCreateViewHolder inflates row_level into a LevelsHolder, which sets the
 * font and plays a fade-in once; onBindViewHolder writes the level name and wires the click for
 * that row. The adapter keeps the caller's list reference, so getItemCount always reports that
 * list's current size.
 */
package com.ralrovex.turkishhome.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovex.turkishhome.MaterialActivity;
import com.ralrovex.turkishhome.Models.Level;
import com.ralrovex.turkishhome.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<Level> levels;
    protected Context context;

    public LevelsAdapter(Context context, List<Level> levels) {
        this.levels =  levels;
        this.context = context;
        // The size is read immediately, so passing a null list throws during construction.
        Log.d("herex", ""+levels.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself. viewType
        // plays no part, which keeps the cast in onBindViewHolder valid.
        View groupRowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_level, parent, false);
        return new LevelsHolder(groupRowView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final LevelsHolder holder = (LevelsHolder) viewHolder;
        holder.txtLevelName.setText(levels.get(position).name);

        Log.d("herex", ""+position);
        Log.d("herex", ""+levels.get(position).name);

        Log.d("herex", ""+position);

        // A fresh listener replaces any earlier one on each bind, so a recycled row opens the
        // level now at this position.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MaterialActivity.class);
                intent.putExtra("id",levels.get(position).id);
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount(){
        return levels.size();
    }


    public class LevelsHolder extends RecyclerView.ViewHolder {
        public TextView txtLevelName;
        LinearLayout llParent;
        Typeface font;
        Context context;
        public LevelsHolder(View v) {
            super(v);
            txtLevelName = v.findViewById(R.id.levelName);
            llParent = v.findViewById(R.id.llParent);
            // The font is read from assets for every holder created, not once per adapter.
            font = Typeface.createFromAsset(v.getContext().getAssets(), "droid.ttf");
            context = v.getContext();
            txtLevelName.setTypeface(font);




            // Plays once, when the holder is created; rebinding a recycled holder does not replay
            // it.
            YoYo.with(Techniques.FadeIn).duration(700).playOn(txtLevelName);

        }
    }

}
