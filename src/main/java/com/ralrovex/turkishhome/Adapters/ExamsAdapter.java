/*
 * Shows a list of Exam entries in a RecyclerView, and tapping a row opens WebActivity with that
 * exam's url. onCreateViewHolder inflates row_level and builds an ExamsHolder, which styles the
 * title text once; onBindViewHolder then fills in the name and attaches the click handler for that
 * position. The list is held by reference, so getItemCount reports its current size.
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

import com.ralrovex.turkishhome.Models.Exam;
import com.ralrovex.turkishhome.R;
import com.ralrovex.turkishhome.WebActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class ExamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<Exam> exams;
    protected Context context;

    public ExamsAdapter(Context context, List<Exam> exams) {
        this.exams =  exams;
        this.context = context;
        // Calls size() on the list, so a null list fails here at construction.
        Log.d("herex", ""+exams.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and every row uses the same layout, which is what lets
        // onBindViewHolder cast to ExamsHolder without checking.
        View groupRowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_level, parent, false);
        return new ExamsHolder(groupRowView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position){
        final ExamsHolder holder = (ExamsHolder) viewHolder;
        holder.txtLevelName.setText(exams.get(position).name);
        // Set again on every bind (13, in sp by default), so recycled rows keep this size too.
        holder.txtLevelName.setTextSize(13);
        Log.d("herex", ""+position);
        Log.d("herex", ""+exams.get(position).name);
        // When tapped, the handler reads the list at the position captured when this row was
        // bound.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url",exams.get(position).url);
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount(){
        return exams.size();
    }


    public class ExamsHolder extends RecyclerView.ViewHolder {
        public TextView txtLevelName;
        LinearLayout llParent;
        Typeface font;
        Context context;
        public ExamsHolder(View v) {
            super(v);
            txtLevelName = v.findViewById(R.id.levelName);
            llParent = v.findViewById(R.id.llParent);
            font = Typeface.createFromAsset(v.getContext().getAssets(), "droid.ttf");
            context = v.getContext();


            txtLevelName.setTypeface(font);




            // This runs only when the holder is created, so rows reused during scrolling appear
            // without fading in.
            YoYo.with(Techniques.FadeIn).duration(700).playOn(txtLevelName);

        }
    }

}
