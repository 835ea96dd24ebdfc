/*
 * Lists Catgoryone entries in the category row layout with the image hidden and the background
 * marker always shown. Tapping an entry removes it from the backing list. The list passed in is
 * changed in place, so the caller sees each removal.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.Catgoryone;
import ir.rallevan.pirankalacoir.R;

import java.util.List;

public class CategoriesMoreAdapter extends RecyclerView.Adapter<CategoriesMoreAdapter.MyViewHolder> {
    private List<Catgoryone> myCates;
    public Context context;

    public CategoriesMoreAdapter(List<Catgoryone> myCates, Context context) {
        this.myCates = myCates;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout selected;
        ImageView img;
        public MyViewHolder(@NonNull View iten) {
            super(iten);
            name = iten.findViewById(R.id.name);
            selected = iten.findViewById(R.id.back);
            img=iten.findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.lay_onmain_category, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.name.setTypeface(tf);
        final Catgoryone detail = myCates.get(position);
        // Swaps Arabic yeh for Persian yeh and stores the result back in the model before it is
        // shown.
        detail.setCatname(detail.getCatname().replace("\u064a", "\u06cc"));
        holder.name.setText(detail.getCatname());

        // Both are set on every bind, so a recycled row always looks the same whatever it showed
        // before.
        holder.img.setVisibility(View.GONE);
        holder.selected.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position used here is the one captured at bind time. The
                // notifyDataSetChanged that follows rebinds the visible rows, so each listener
                // captures its new position after the shift.
                myCates.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return myCates.size();
    }
}
