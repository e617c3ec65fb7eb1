/*
 * Shows Material entries in a RecyclerView using the row_mat layout, and a tap on a row opens
 * UnitsActivity with the material's id as the "id" extra. onCreateViewHolder makes the holders:
 * MaterialHolder finds the name view and row container, applies the asset font and starts a
 * fade-in. onBindViewHolder later fills in the name and click handler for each position. The row
 * count follows the size of the shared list.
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

import com.ralrovex.turkishhome.Models.Material;
import com.ralrovex.turkishhome.R;
import com.ralrovex.turkishhome.UnitsActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class MaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<Material> materials;
    protected Context context;

    public MaterialsAdapter(Context context, List<Material> materials) {
        this.materials =  materials;
        this.context = context;
        // Reads size() on the given list, so a null list fails here rather than at the first
        // layout.
        Log.d("herex", ""+materials.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View groupRowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mat, parent, false);
        // Only MaterialHolder is ever created, which onBindViewHolder relies on when it casts.
        return new MaterialHolder(groupRowView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MaterialHolder holder = (MaterialHolder) viewHolder;
        holder.txtLevelName.setText(materials.get(position).name);

        Log.d("herex", ""+position);
        Log.d("herex", ""+materials.get(position).name);

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, UnitsActivity.class);
                // The list is read at the bound position when the row is tapped, so the id sent is
                // whatever the list holds at that index at that moment.
                intent.putExtra("id",materials.get(position).id);
                context.startActivity(intent);
            }
        });



    }
    @Override
    public int getItemCount(){
        return materials.size();
    }


    public class MaterialHolder extends RecyclerView.ViewHolder {
        public TextView txtLevelName;
        LinearLayout llParent;
        Typeface font;
        Context context;
        public MaterialHolder(View v) {
            super(v);
            txtLevelName = v.findViewById(R.id.levelName);
            llParent = v.findViewById(R.id.llParent);
            // droid.ttf is read from assets once for each holder created, not on each bind.
            font = Typeface.createFromAsset(v.getContext().getAssets(), "droid.ttf");
            context = v.getContext();
            txtLevelName.setTypeface(font);




            YoYo.with(Techniques.FadeIn).duration(700).playOn(txtLevelName);

        }
    }

}
