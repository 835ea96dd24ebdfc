/*
 * Binds a horizontal list of products to cards that show the name, image, base price, discounted
 * price and discount percent. Each bind first normalizes the shared Product object in place (type,
 * name letters, max, stack), then works out the final price and decides which price and button
 * views show, using flags read from MainInfo and userInfo. Tapping the card always sends a
 * "relatpro" local broadcast with the product's fields. Tapping the button opens
 * ActivityAddToBasket when at least one unit is in stock and otherwise sends that same broadcast.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityAddToBasket;
import ir.rallevan.pirankalacoir.MainInfo;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.MyBasket;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.MyViewHolder> {

    /**
     * Held by reference, so the changes onBindViewHolder makes to each Product are visible to
     * anyone else holding the same list.
     */
    private List<Product> myProcucts;
    public Context context;
    /**
     * Shared by every instance, and keeps at most one fraction digit: 12500.0 formats as "12500"
     * and 12.34 as "12.3".
     */
    static DecimalFormat formatter = new DecimalFormat("#.#");

    public ProductsAdapter(List<Product> myproducts, Context context) {
        this.myProcucts = myproducts;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,pricehiden,off;
        TextView endPrice,price;
        ImageView img;
        Button addTo;
        LinearLayout khat;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.MainPrice);
            pricehiden = (TextView) view.findViewById(R.id.pricehiden);
            endPrice = (TextView) view.findViewById(R.id.priceoff);
            khat = (LinearLayout) view.findViewById(R.id.khat);
            off = (TextView) view.findViewById(R.id.off);
            img = (ImageView) view.findViewById(R.id.img);
            addTo = view.findViewById(R.id.addtobasket);
        }
    }
    @NonNull
    @Override
    public ProductsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.products_hori_scrl, parent, false);
        return new ProductsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ProductsAdapter.MyViewHolder holder, int position) {
        final Product detail = myProcucts.get(position);

        // When the MainInfo flag is off, every product is forced to type 0, and that value is
        // later sent as the "type" extra.
        if (!MainInfo.isMotaqayerpro())
            detail.setType(0);

        // Swaps the Arabic yeh for the Persian yeh and writes the result back into the model, so
        // the text shown and the "name" extras both use the Persian form.
        String n =  detail.getPName().replace("ي", "ی");
        detail.setPName(n);

        // An id of "0" in the returned product is read as "not in the basket", which chooses
        // between the two button backgrounds.
        Product returnedProduct = MyBasket.GetOne(detail.getId());

        if (!returnedProduct.getId().equals("0")) {
            holder.addTo.setBackground(context.getResources().getDrawable(R.drawable.btn_inshop));
        } else {
            holder.addTo.setBackground(context.getResources().getDrawable(R.drawable.btn_ppress));
        }

        //چک کردن اگر ماکزیمم نداشتی اونو برابر با حداکثر مقدار بذار
        if (detail.getMax() == 0) {
            // A max of 0 means no limit, so it is replaced with 100000 before stack is compared
            // against it.
            detail.setMax(100000);
        }

        //چک کردن ماکزیمم مینیمم
        if (detail.getMax() < detail.getStack()) {
            // Caps stack at max; for example, max 5 and stack 8 leave stack at 5.0. This capped
            // value is what the stock check in the button click sees.
            detail.setStack(Float.parseFloat("" + detail.getMax()));
        }

        double price = detail.getPrice();

        final double endPrice;
        if (detail.getOff() > 0) {
            // The final price is the price minus the flat discount amount, rounded to a whole
            // number; for example, price 12500 and off 2500 give 10000. Without a discount the
            // price is only rounded.
            endPrice = Math.round(detail.getPrice() - detail.getOff());
        } else {
            endPrice = Math.round(price);
        }

        holder.name.setText(detail.getPName());
        // The price goes through the one-decimal formatter, then PersianNumber.ChangeToEnglish,
        // then PriceDecor.progress, and the currency unit from MainInfo is appended.
        holder.price.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(detail.getPrice()))) + " " + MainInfo.getUnit());
        // The hidden price view copies the exact text of the visible price.
        holder.pricehiden.setText(holder.price.getText().toString());
        holder.endPrice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(endPrice))) + " " + MainInfo.getUnit());
        // The percent is off * 100 / price; for example, off 500 on price 2000 gives 25, shown
        // with Persian digits and a "%" sign.
        holder.off.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (detail.getOff() * 100 / detail.getPrice()))) + "%"));

        Glide.with(context)
                .load(userInfo.getBaseUrl() + detail.getImg())
                .error(R.mipmap.noimage)
                .into(holder.img);

        // When MainInfo.getShoprice() is 1, prices show only if the userInfo token equals the
        // literal checked here and the blacklist value is 0. In every other case prices always
        // show.
        if(MainInfo.getShoprice() == 1) {
            if (!userInfo.getToken().equals("yesyes")) {
                holder.addTo.setVisibility(View.GONE);
                holder.endPrice.setVisibility(View.GONE);
                holder.price.setVisibility(View.GONE);
                holder.pricehiden.setVisibility(View.GONE);
            } else {
                if (userInfo.getBlacklist() == 0) {
                    holder.addTo.setVisibility(View.VISIBLE);
                    holder.endPrice.setVisibility(View.VISIBLE);
                    holder.price.setVisibility(View.VISIBLE);
                    holder.pricehiden.setVisibility(View.INVISIBLE);
                    if (detail.getOff() > 0) {
                        holder.off.setVisibility(View.VISIBLE);
                        holder.khat.setVisibility(View.VISIBLE);
                        holder.price.setVisibility(View.VISIBLE);
                    } else {
                        holder.off.setVisibility(View.INVISIBLE);
                        holder.khat.setVisibility(View.INVISIBLE);
                        holder.price.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.addTo.setVisibility(View.GONE);
                    holder.endPrice.setVisibility(View.GONE);
                    holder.price.setVisibility(View.GONE);
                    holder.pricehiden.setVisibility(View.GONE);
                }
            }
        }else{
            holder.addTo.setVisibility(View.VISIBLE);
            holder.endPrice.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.pricehiden.setVisibility(View.INVISIBLE);
            if (detail.getOff() > 0) {
                holder.off.setVisibility(View.VISIBLE);
                holder.khat.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.VISIBLE);
            } else {
                holder.off.setVisibility(View.INVISIBLE);
                holder.khat.setVisibility(View.INVISIBLE);
                holder.price.setVisibility(View.INVISIBLE);
            }
        }

        // Sets the same views again from one combined condition, so what the views show after
        // binding is decided by this block, whatever the earlier branches set.
        if (userInfo.getBlacklist() == 0 && (MainInfo.getShoprice() != 1 || userInfo.getToken().equals("yesyes"))) {
            holder.addTo.setVisibility(View.VISIBLE);
            holder.endPrice.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.pricehiden.setVisibility(View.INVISIBLE);
            if (detail.getOff() > 0) {
                holder.off.setVisibility(View.VISIBLE);
                holder.khat.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.VISIBLE);
            } else {
                holder.off.setVisibility(View.INVISIBLE);
                holder.khat.setVisibility(View.INVISIBLE);
                holder.price.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.addTo.setVisibility(View.GONE);
            holder.endPrice.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.pricehiden.setVisibility(View.GONE);
        }

        holder.addTo.setVisibility(View.GONE);

        // The click only routes the request: one or more units in stock opens the basket screen,
        // and a stack below 1 falls back to the same broadcast as a card tap.
        holder.addTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail.getStack() >= 1) {
                    Intent i = new Intent(context, ActivityAddToBasket.class);
                    // Required because context may not be an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("id", detail.getId());
                    i.putExtra("name", detail.getPName());
                    i.putExtra("price", detail.getPrice());
                    i.putExtra("consumer", detail.getConsumer());
                    i.putExtra("endprice", endPrice);
                    i.putExtra("img", detail.getImg());
                    i.putExtra("off", detail.getOff());
                    i.putExtra("stack", detail.getStack());
                    i.putExtra("cat1", detail.getCat1());
                    i.putExtra("cat2", detail.getCat2());
                    // "up" and "min" are sent as strings while the other numbers keep their own
                    // types, so receivers must read them with the matching getters.
                    i.putExtra("up", ""+detail.getUp());
                    i.putExtra("min", ""+detail.getMin());
                    i.putExtra("unit", detail.getVahed());
                    i.putExtra("type", detail.getType());
                    i.putExtra("code", detail.getpCode());
                    i.putExtra("seen", detail.getP_views());
                    i.putExtra("buys", detail.getP_orders());
                    i.putExtra("box", detail.getBox());
                    context.startActivity(i);
                } else {
                    getIntent(detail, endPrice);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIntent(detail, endPrice);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myProcucts.size();
    }

    /**
     * Carries the same extras as the basket intent, but as a "relatpro" local broadcast, so only
     * receivers registered with LocalBroadcastManager in this app get it.
     */
    private void getIntent(Product detail, double endPrice) {
        Intent i = new Intent("relatpro");
        i.putExtra("id", detail.getId());
        i.putExtra("name", detail.getPName());
        i.putExtra("price", detail.getPrice());
        i.putExtra("consumer", detail.getConsumer());
        i.putExtra("endprice", endPrice);
        i.putExtra("img", detail.getImg());
        i.putExtra("off", detail.getOff());
        i.putExtra("stack", detail.getStack());
        i.putExtra("cat1", detail.getCat1());
        i.putExtra("cat2", detail.getCat2());
        i.putExtra("up", ""+detail.getUp());
        i.putExtra("min", ""+detail.getMin());
        i.putExtra("unit", detail.getVahed());
        i.putExtra("type", detail.getType());
        i.putExtra("code", detail.getpCode());
        i.putExtra("seen", detail.getP_views());
        i.putExtra("buys", detail.getP_orders());
        i.putExtra("box", detail.getBox());

        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

}
