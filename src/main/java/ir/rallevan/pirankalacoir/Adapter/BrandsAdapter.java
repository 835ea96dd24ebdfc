/*
 * Shows brands as image-and-name tiles inflated from lay_cat_act and opens ProductsByBrand for the
 * tapped brand. The int given to the constructor is the same for every row. It is passed along
 * with the tapped brand's name, image path and id, so the next screen gets both the shared value
 * and the brand's own data.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.Brand;
import ir.rallevan.pirankalacoir.ProductsByBrand;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.MyViewHolder> {
    private List<Brand> list;
    private Context context;
    /**
     * Passed unchanged as the "brand" extra on every tap; this adapter never reads it otherwise.
     */
    private int brand;
    public BrandsAdapter(List<Brand> list, Context context,int brand) {
        this.list = list;
        this.context = context;
        this.brand =brand;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.lay_cat_act,viewGroup,false);

        return (new MyViewHolder(view));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {
        final Brand detail =list.get(i);

        viewHolder.name.setText(detail.getBrand());

        // The image path is prefixed with userInfo's base URL, and noimage is shown if loading
        // fails. The image is made visible on every bind, whatever state the inflated layout
        // starts in.
        Glide.with(context)
                .load(userInfo.getBaseUrl() + detail.getImg())
                .error(R.mipmap.noimage)
                .into(viewHolder.img);

        viewHolder.img.setVisibility(View.VISIBLE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No FLAG_ACTIVITY_NEW_TASK is set here, unlike in the ticket adapters, so the
                // context must be one that can start an activity directly, such as an Activity.
                // The image extra is the raw path without the base URL.
                context.startActivity(new Intent(context, ProductsByBrand.class)
                        .putExtra("brand",brand).putExtra("name",detail.getBrand())
                        .putExtra("img",detail.getImg()).putExtra("id",detail.getId()));

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the tile's name text and image view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtname);
            img = itemView.findViewById(R.id.img);

        }
    }
}
