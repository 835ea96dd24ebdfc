/*
 * Lists basket entries with image, name, quantity and prices, and lets the user step the quantity
 * up or down or delete an entry. Each change updates the MyBasketDetail in the shared list and
 * MyBasket through its static methods, rebinds the row, and then sends a local "basketchange"
 * broadcast. Tapping a name forwards the entry to the listener given to setClickItemListener,
 * which must be set before then because it is called without a null check.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.MainInfo;
import ir.rallevan.pirankalacoir.MyBasket;
import ir.rallevan.pirankalacoir.MyBasketDetail;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.MyViewHolder> {
    private final List<MyBasketDetail> myProcucts;
    public Context context;
    /**
     * Quantities are floats. floatFormatter prints at most two decimals (2.5 gives "2.5", 1.333
     * gives "1.33"), and intFormatter prints whole numbers. Both are static and shared by every
     * instance.
     */
    static DecimalFormat floatFormatter = new DecimalFormat("#.##");
    static DecimalFormat intFormatter = new DecimalFormat("#");
    public interface ProductOnBasketClickListener {
        void onItemClick(MyBasketDetail product);

    }
    public void setClickItemListener(BasketAdapter.ProductOnBasketClickListener listener) {
        this.clickListener = listener;
    }
    private ProductOnBasketClickListener clickListener;


    public BasketAdapter(List<MyBasketDetail> myProcucts, Context context){
        this.myProcucts =myProcucts;
        this.context =context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = LayoutInflater.from(this.context).inflate(R.layout.lay_basket,parent,false);

        return (new MyViewHolder(itemview));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final MyBasketDetail detail =myProcucts.get(position);

        holder.name.setText(detail.getName());

        // At or below the minimum, the delete button replaces the decrement button. For example,
        // with min 1, a quantity of 1 shows delete and a quantity of 2 shows minus.
        if (detail.getNumber() <= detail.getMin()){
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnRemove.setVisibility(View.GONE);
        }else{
            holder.btnDelete.setVisibility(View.GONE);
            holder.btnRemove.setVisibility(View.VISIBLE);
        }

        // A remainder of 0 modulo 1 marks a whole quantity: 3.0 prints as "3", and 2.5 uses the
        // two-decimal format. The digits are then converted by PersianNumber.
        if (detail.getNumber() % 1 ==0)
            holder.txtNumber.setText(PersianNumber.ChangeToPersian(intFormatter.format(detail.getNumber())));
        else
            holder.txtNumber.setText(PersianNumber.ChangeToPersian(floatFormatter.format(detail.getNumber())));

        // With a discount, the pre-discount price (price + off) is shown struck through with a
        // leading dash; for example, price 9000 and off 1000 strike through the decorated 10000.
        // API 24 and newer use the Html.fromHtml overload that takes a mode flag.
        if (detail.getOff() >0){
            if(Build.VERSION.SDK_INT >= 24) {
                holder.price.setText(Html.fromHtml("<del>- " + PriceDecor.progress(intFormatter.format(detail.getPrice() + detail.getOff())) +" </del>", Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
            } else {
                holder.price.setText(Html.fromHtml("<del>- " + PriceDecor.progress(intFormatter.format(detail.getPrice() + detail.getOff())) +" </del>")); // or for older api
            }
            holder.price.setVisibility(View.VISIBLE);
        }else{
            holder.price.setVisibility(View.GONE);

        }



        holder.endPrice.setText(PriceDecor.progress(intFormatter.format(detail.getPrice())) +" "+ MainInfo.getUnit());
        // The line total is price times quantity, formatted as a whole number. For example, price
        // 1000 and quantity 2.5 give 2500.
        holder.txtShowedPrice.setText("کل: " +PriceDecor.progress(intFormatter.format(detail.getPrice() * detail.getNumber())) + " "+ MainInfo.getUnit());

        Glide.with(context)
                .load(userInfo.getBaseUrl() +detail.getImage())
                .error(R.mipmap.noimage)
                .into(holder.img);

        // Only the name is clickable for opening the entry; the image and price views have no
        // click listener here.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clickListener.onItemClick(detail);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The entry is removed from MyBasket before it leaves this list.
                // notifyItemRangeChanged then rebinds rows from this position using MyBasket's new
                // size as the count, so the rows that moved up get fresh listeners bound to their
                // new positions.
                MyBasket.RemovePro(detail.getId());
                myProcucts.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                notifyItemRangeChanged(holder.getAdapterPosition(), MyBasket.getSize());

                Intent intent = new Intent("basketchange");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            }
        });

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                float number =detail.getNumber();

                // Increments only when one more step still fits the stock. For example, quantity
                // 4, step 2 and stack 5 give 6 > 5, so nothing changes and no broadcast is sent.
                // Otherwise tot is recomputed as price × new quantity and saved through AddPro.
                if ((number + detail.getUp()) <= detail.getStack()){
                    detail.setNumber(number + detail.getUp());
                    detail.setTot(detail.getPrice() * detail.getNumber());
                    MyBasket.AddPro(detail,true);
                    notifyItemChanged(holder.getAdapterPosition());

                    Intent intent = new Intent("basketchange");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }

            }
        });

        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                float number =detail.getNumber();


                // No bound is checked here. The button is only visible while the quantity is above
                // min, and the rebind that follows swaps in the delete button once the quantity
                // reaches min or less.
                detail.setNumber(number - detail.getUp());
                detail.setTot(detail.getPrice() * detail.getNumber());
                MyBasket.AddPro(detail,true);
                notifyItemChanged(holder.getAdapterPosition());

                Intent intent = new Intent("basketchange");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return myProcucts.size();
    }
    /**
     * Static holder that caches the row's text views, image and three buttons; it keeps no
     * reference to the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView name,endPrice,price,txtNumber,txtShowedPrice;
        ImageView img;
        ImageButton btnAdd,btnRemove,btnDelete;

        public MyViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            endPrice = itemView.findViewById(R.id.lblEndPrice);
            img = itemView.findViewById(R.id.img);

            price = itemView.findViewById(R.id.lblPrice);
            txtNumber = itemView.findViewById(R.id.txtNumber);

            btnAdd = itemView.findViewById(R.id.btnPlus);

            btnRemove =itemView.findViewById(R.id.btnRemove);
            btnDelete =itemView.findViewById(R.id.btnDelete);
            txtShowedPrice = itemView.findViewById(R.id.ShowingPrice);

        }
    }
}
