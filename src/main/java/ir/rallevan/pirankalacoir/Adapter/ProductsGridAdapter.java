/*
 * Shows products as image tiles and asks for more data by sending a "get_store_products" local
 * broadcast when binding nears the end of the list. The public storeid field switches on the
 * shop-keeper mode. Above 0, tapping a tile that is disabled or not visible opens
 * ShopKeeperEditProduct, and a long press always does. In any other case a tap opens
 * ActivityProSingle with the product's fields.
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

import ir.rallevan.pirankalacoir.ActivityProSingle;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.ShopKeeperEditProduct;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ProductsGridAdapter extends RecyclerView.Adapter<ProductsGridAdapter.MyViewHolder> {

    private List<Product> myProcucts;
    public Context context;
    static DecimalFormat formatter = new DecimalFormat("#.#");
    /**
     * Starts at 0 (browse mode); callers set it after construction to turn on editing.
     */
    public int storeid;

    public ProductsGridAdapter(List<Product> myproducts, Context context) {
        this.myProcucts = myproducts;
        this.context = context;
        this.storeid = 0;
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
        final Product detail = myProcucts.get(position);

        // Fires only when binding the item exactly six from the end; for example, with 20 items it
        // fires at position 14. A list of fewer than 6 items never triggers it.
        if (position + 6 == getItemCount()) {
            Intent i = new Intent("get_store_products");
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        // The not_confirm label is shown only for disabled products.
        if (detail.isDisable()) {
            holder.confirm.setVisibility(View.VISIBLE);
        } else {
            holder.confirm.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(userInfo.getBaseUrl() + detail.getImg())
                .error(R.mipmap.noimage)
                .into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeid > 0) {
                    if (detail.isDisable()) {
                        Edit(detail.getId());
                        return;
                    }

                    if (!detail.isVisible()) {
                        Edit(detail.getId());
                        return;
                    }
                }

                Intent i = new Intent(context, ActivityProSingle.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("id", detail.getId());
                i.putExtra("name", detail.getPName());
                i.putExtra("price", detail.getPrice());
                i.putExtra("consumer", detail.getConsumer());
                // Unlike ProductsAdapter, the final price here is not rounded.
                i.putExtra("endprice", detail.getPrice() - detail.getOff());
                i.putExtra("img", detail.getImg());
                // Removes the trailing ".0", with Latin or Persian zero, so that 500.0 is sent as
                // "500".
                i.putExtra("off", (detail.getOff() + "").replace(".0", "").replace(".۰", ""));
                i.putExtra("stack", detail.getStack() + "");
                i.putExtra("cat1", detail.getCat1());
                i.putExtra("cat2", detail.getCat2());
                i.putExtra("up", detail.getUp() + "");
                i.putExtra("min", detail.getMin() + "");
                i.putExtra("unit", detail.getVahed() + "");
                i.putExtra("box", detail.getBox());
                i.putExtra("price2", detail.getPrice2());
                i.putExtra("type", detail.getType());
                i.putExtra("code", detail.getpCode());
                i.putExtra("seen", detail.getP_views());
                i.putExtra("buys", detail.getP_orders());

                context.startActivity(i);
            }
        });

        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false outside store mode leaves the long press unhandled; true
                // consumes it after opening the editor.
                if (storeid <= 0) {
                    return false;
                }

                Edit(detail.getId());

                return true;
            }
        });
    }

    private void Edit(String id) {
        Intent i = new Intent(context, ShopKeeperEditProduct.class);
        // The id is changed to ASCII digits before parsing; an id that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        i.putExtra("id", Integer.parseInt(PersianNumber.ChangeToEnglish(id)));
        i.putExtra("storeid", storeid);
        context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return myProcucts.size();
    }

}
