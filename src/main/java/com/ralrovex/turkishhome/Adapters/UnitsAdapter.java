/*
 * Displays Unit entries in a RecyclerView with the row_level layout; tapping a row starts
 * ExamsActivity with that unit's id as the "id" extra. UnitHolder styles its text view with the
 * asset font and fades it in when it is created. onBindViewHolder sets the unit name and click
 * handler each time a holder is bound to a position. The adapter stores the caller's list itself,
 * so changes to that list show after a notify call.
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

import com.ralrovex.turkishhome.ExamsActivity;
import com.ralrovex.turkishhome.Models.Unit;
import com.ralrovex.turkishhome.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class UnitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<Unit> units;
    protected Context context;

    public UnitsAdapter(Context context, List<Unit> units) {
        this.units =  units;
        this.context = context;
        // A null list throws here, because size() is called at once.
        Log.d("herex", ""+units.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View groupRowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_level, parent, false);
        return new UnitHolder(groupRowView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position){
        // The cast holds because onCreateViewHolder returns only UnitHolder.
        final UnitHolder holder = (UnitHolder) viewHolder;
        holder.txtLevelName.setText(units.get(position).name);

        Log.d("herex", ""+position);
        Log.d("herex", ""+units.get(position).name);

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ExamsActivity.class);
                // The id is read from the list when the row is tapped, using the position captured
                // at bind time.
                intent.putExtra("id",units.get(position).id);
                context.startActivity(intent);
            }
        });


    }
    @Override
    public int getItemCount(){
        return units.size();
    }


    public class UnitHolder extends RecyclerView.ViewHolder {
        public TextView txtLevelName;
        LinearLayout llParent;
        Typeface font;
        Context context;
        public UnitHolder(View v) {
            super(v);
            txtLevelName = v.findViewById(R.id.levelName);
            llParent = v.findViewById(R.id.llParent);
            font = Typeface.createFromAsset(v.getContext().getAssets(), "droid.ttf");
            context = v.getContext();
            txtLevelName.setTypeface(font);




            // Runs in the constructor, so only newly created holders fade in; reused ones appear
            // at once.
            YoYo.with(Techniques.FadeIn).duration(700).playOn(txtLevelName);

        }
    }

}
