/*
 * Shows second-level categories as a single-choice list and announces each new choice through a
 * local broadcast. Selection lives in each HoriCateTwo's selected flag. Tapping an unselected item
 * sets the flag only on entries with that id, rebinds every row, then broadcasts "categor" with
 * type "cat2" and the parent and own ids. A selected row shows the back1 marker and the inverted
 * title colour.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.HoriCateTwo;
import ir.rallevan.pirankalacoir.R;

import java.util.List;

public class CategoriesTwoAdapter extends RecyclerView.Adapter<CategoriesTwoAdapter.MyViewHolder> {
    private List<HoriCateTwo> myCates;
    public Context context;

    public CategoriesTwoAdapter(List<HoriCateTwo> myCates, Context context) {
        this.myCates = myCates;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout selected;

        public MyViewHolder(@NonNull View iten) {
            super(iten);
            name = iten.findViewById(R.id.name);
            // Uses back1, not the back view that the other category adapters use on the same
            // layout.
            selected = iten.findViewById(R.id.back1);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.lay_onmain_category, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesTwoAdapter.MyViewHolder holder, final int position) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.name.setTypeface(tf);
        final HoriCateTwo detail = myCates.get(position);
        detail.setCatname(detail.getCatname().replace("\u064a", "\u06cc"));
        holder.name.setText(detail.getCatname());

        // Each branch sets both the colour and the marker, because a recycled row would otherwise
        // keep the previous item's look.
        if (detail.getSelected()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.colorTitleInvert));
            holder.selected.setVisibility(View.VISIBLE);
        }
        else {
            holder.selected.setVisibility(View.GONE);
            holder.name.setTextColor(context.getResources().getColor(R.color.colorTitle));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the item that is already selected sends no broadcast.
                if (!detail.getSelected()) {

                    for (int i=0;i<myCates.size();i++){
                        if (myCates.get(i).getId().equals(detail.getId()))
                            myCates.get(i).setSelected(true);
                        else
                            myCates.get(i).setSelected(false);
                    }

                    // The new flags reach the screen only through this rebind; without it the old
                    // marker would stay visible.
                    notifyDataSetChanged();

                    Intent intent = new Intent("categor");
                    intent.putExtra("type", "cat2");
                    // The "type" extra lets receivers of the shared "categor" action tell this
                    // broadcast apart from the ones CategoriesAdapter sends with no extras.
                    intent.putExtra("cat1id", detail.getCat1());
                    intent.putExtra("cat2id", detail.getId());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return myCates.size();
    }
}
