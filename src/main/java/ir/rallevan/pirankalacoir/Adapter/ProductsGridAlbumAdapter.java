/*
 * Shows a product's album images as tiles in the same grid layout as the product grid. A PAlbum
 * with id "0" is a placeholder that shows a fixed drawable, and tapping it sends a "pickAlbume"
 * local broadcast. Every other item loads its image by URL through Glide and shows the not_confirm
 * label with a fixed caption. Taps on those real images are not handled here.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.PAlbum;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.ShopKeeperEditProduct;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class ProductsGridAlbumAdapter extends RecyclerView.Adapter<ProductsGridAlbumAdapter.MyViewHolder> {

    private List<PAlbum> myAlbum;
    public Context context;

    public ProductsGridAlbumAdapter(List<PAlbum> myAlbum, Context context) {
        this.myAlbum = myAlbum;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView confirm;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            confirm = (TextView) view.findViewById(R.id.not_confirm);
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.progrid_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final PAlbum detail = myAlbum.get(position);

        // Sends the same "get_store_products" action as the product grid when binding the item six
        // from the end, so any receiver of that action also gets album list ends.
        if (position + 6 == getItemCount()) {
            Intent i = new Intent("get_store_products");
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        // The id "0" marks the placeholder tile, so no image is loaded and the label stays hidden.
        if (detail.getId().equals("0")) {
            holder.confirm.setVisibility(View.GONE);
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.adpic));
        } else {
            // Real images reuse the not_confirm label with a fixed Persian caption.
            holder.confirm.setText("حذف تصویر");
            holder.confirm.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(userInfo.getBaseUrl() + detail.getImg())
                    .error(R.mipmap.noimage)
                    .into(holder.img);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the placeholder reacts to a tap; whoever receives "pickAlbume" must do the
                // picking and refresh the list.
                if (detail.getId().equals("0")) {
                    Intent i = new Intent("pickAlbume");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                }
            }
        });
    }

    private void Edit(String id) {
        Intent i = new Intent(context, ShopKeeperEditProduct.class);
        i.putExtra("id", Integer.parseInt(PersianNumber.ChangeToEnglish(id)));
        context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return myAlbum.size();
    }

}
