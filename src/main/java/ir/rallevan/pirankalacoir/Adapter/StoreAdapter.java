/*
 * Binds a list of Store items to rows that show a name and an image loaded with Glide, and opens
 * StoreActivity for the tapped store. The big flag chooses between a grid item layout and a plain
 * row layout. Because the flag is read only when view holders are created, changing it affects
 * only views made afterwards.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.Store;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.StoreActivity;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> {
    private List<Store> myStores;
    public Context context;
    /**
     * When true, new rows use lay_store_grid; otherwise they use lay_store.
     */
    public boolean big = false;

    public StoreAdapter(List<Store> myStores, Context context) {
        this.myStores = myStores;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtname);
            img = itemView.findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(big ? R.layout.lay_store_grid : R.layout.lay_store, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Store detail = myStores.get(position);
        holder.name.setText(detail.getName());
        // The image URL is the userInfo base URL followed by the store's img path, and a failed
        // load shows the noimage placeholder.
        Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.noimage).into(holder.img);

        // The listener is set again on every bind and captures that position's store, so a
        // recycled view opens the store it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoreActivity.class);
                // Android requires this flag when an activity is started from a context that is
                // not an Activity, which the adapter's context may be.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", detail.getId());
                intent.putExtra("user", detail.getUsername());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myStores.size();
    }
}
