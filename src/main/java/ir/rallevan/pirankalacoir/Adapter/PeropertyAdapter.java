/*
 * Shows a list of Property items as rows where at most one property is marked chosen, with a
 * colour swatch tinted from each item's colour string. The chosen state lives on the Property
 * objects, which the adapter shares with the caller. The choice is reported through a local
 * broadcast with action "Peroperty" and the property id as an extra. The cliced flag is shared by
 * all rows. Once it is set, binding an already-selected item no longer broadcasts, so only a tap
 * can announce a new choice.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.Property;
import ir.rallevan.pirankalacoir.R;

import java.util.List;

public class PeropertyAdapter extends RecyclerView.Adapter<PeropertyAdapter.MyViewHolder> {

    private List<Property> mProperty;
    public Context context;
    /**
     * Starts false and only ever becomes true. It guards the one automatic broadcast made while
     * binding.
     */
    private boolean cliced = false;

    public PeropertyAdapter(List<Property> properties, Context c) {
        this.mProperty = properties;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_properties, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Typeface face = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.name.setTypeface(face);

        final Property detail = mProperty.get(position);
        holder.name.setText(detail.getName());
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

        try {
            // A colour such as "#FF0000" tints the icon red. If parsing fails for any reason, the
            // exception is caught and the icon is hidden instead of showing a wrong tint.
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(detail.getColor()));
            holder.img.setImageTintList(colorStateList);
            holder.img.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.img.setVisibility(View.GONE);
        }

        if (detail.isSelected()) {
            holder.selected.setVisibility(View.VISIBLE);
            // The first selected item to be bound announces itself once, so a listener learns
            // about a preselected property without any tap.
            if (!cliced) {
                cliced = true;
                Intent intent = new Intent("Peroperty");
                intent.putExtra("property", detail.getId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } else {
            holder.selected.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set even when the tapped item is already selected, which stops any later
                // bind-time broadcast.
                cliced = true;
                // Tapping the chosen item again changes nothing and sends nothing.
                if (!detail.isSelected()) {
                    // Marks every item whose id matches the tapped one and clears all the others,
                    // so items that share an id are all selected.
                    for (int i = 0; i < mProperty.size(); i++)
                        if (mProperty.get(i).getId() == detail.getId())
                            mProperty.get(i).setSelected(true);
                        else
                            mProperty.get(i).setSelected(false);

                    // The whole list is rebound so the previous row loses its highlight.
                    notifyDataSetChanged();

                    Intent intent = new Intent("Peroperty");
                    intent.putExtra("property", detail.getId());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mProperty.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        LinearLayout selected;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            // The selected field holds the highlight container with id back, which is shown only
            // for the chosen item.
            selected = (LinearLayout) itemView.findViewById(R.id.back);
            img = itemView.findViewById(R.id.img);
        }
    }
}
