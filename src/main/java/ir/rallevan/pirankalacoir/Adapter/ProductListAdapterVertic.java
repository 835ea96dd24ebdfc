/*
 * Binds a list of Product rows to a vertical card layout and lets the user change each product's
 * basket quantity from the card. onBindViewHolder first writes defaults back into the Product
 * itself (type, name letters, min, max and a capped stack). It then reads that product's current
 * quantity from the static MyBasket store to decide which controls to show, and sets prices, the
 * discount percent and the image. Finally it attaches click handlers that either edit MyBasket in
 * place and send a local "basketnotif" broadcast, or open ActivityProSingle or ActivityAddToBasket
 * with the product's fields as extras.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityAddToBasket;
import ir.rallevan.pirankalacoir.ActivityProSingle;
import ir.rallevan.pirankalacoir.MainInfo;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.MyBasket;
import ir.rallevan.pirankalacoir.MyBasketDetail;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each bind uses MyBasket as the source of quantities, so cards stay in step with the basket as
 * rows are rebound.
 */
public class ProductListAdapterVertic extends RecyclerView.Adapter<ProductListAdapterVertic.MyViewHolder> {
    /**
     * Used to inflate rows, load images with Glide, send local broadcasts and start activities;
     * any Context works because every started activity gets FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;
    /**
     * The constructor stores the caller's list reference itself, so later changes to that list are
     * seen here once the adapter is notified.
     */
    private List<Product> myProcucts;

    /**
     * Caches the views of one prolist_layout_ver row so binds avoid repeated findViewById lookups;
     * RecyclerView reuses holders, which is why binding sets each visibility in both branches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, khatprice, pricehiden, endPrice;
        LinearLayout khat;
        TextView off;
        ImageView img;
        TextView txtNumber;
        ImageButton btnAdd, btnRemove, addTo;
        LinearLayout layPlus, layRemove, laybuy;
        TextView txtEnded, txtShowedPrice;
        Button btnBuy;
        LinearLayout lay_price;
        TextView txtcall;
        ImageView imgwow;
        /**
         * The product card, hidden for rows that instead show only the imgwow image.
         */
        CardView myP;

        public MyViewHolder(View convertView) {
            super(convertView);
            name = (TextView) convertView.findViewById(R.id.name);
            khatprice = (TextView) convertView.findViewById(R.id.lblPrice);
            pricehiden = (TextView) convertView.findViewById(R.id.lblPriceKhat);
            endPrice = (TextView) convertView.findViewById(R.id.lblEndPrice);
            khat = (LinearLayout) convertView.findViewById(R.id.priceKhat);
            off = (TextView) convertView.findViewById(R.id.off);
            img = (ImageView) convertView.findViewById(R.id.img);
            txtNumber = (TextView) convertView.findViewById(R.id.txtNumber);
            btnAdd = (ImageButton) convertView.findViewById(R.id.btnPlus);
            btnRemove = (ImageButton) convertView.findViewById(R.id.btnRemove);
            addTo = (ImageButton) convertView.findViewById(R.id.btnAddTo);
            layPlus = (LinearLayout) convertView.findViewById(R.id.layPlus);
            layRemove = (LinearLayout) convertView.findViewById(R.id.layRemove);
            laybuy = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            txtEnded = (TextView) convertView.findViewById(R.id.lblEnded);
            txtShowedPrice = (TextView) convertView.findViewById(R.id.ShowingPrice);
            btnBuy = (Button) convertView.findViewById(R.id.btnBuy);
            lay_price = (LinearLayout) convertView.findViewById(R.id.lay_price);
            txtcall = (TextView) convertView.findViewById(R.id.call);
            imgwow = (ImageView) convertView.findViewById(R.id.imgwow);
            myP = (CardView) convertView.findViewById(R.id.layProduct);
        }


    }

    /**
     * "#.##" prints at most two decimals, e.g. 2.5 becomes "2.5" and 2.0 becomes "2"; these
     * instances are static and shared by every adapter.
     */
    static DecimalFormat formatter = new DecimalFormat("#.##");
    static DecimalFormat floatFormatter = new DecimalFormat("#.##");
    /**
     * "#" prints no fraction digits, so prices and totals appear as whole numbers, rounded by
     * DecimalFormat's default rounding mode.
     */
    static DecimalFormat intFormatter = new DecimalFormat("#");

    public ProductListAdapterVertic(List<Product> _myModels, Context context) {
        this.myProcucts = _myModels;
        this.context = context;
    }

    @Override
    public ProductListAdapterVertic.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the right layout params while
        // leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.prolist_layout_ver, parent, false);

        return new ProductListAdapterVertic.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductListAdapterVertic.MyViewHolder holder, int position) {
        // Declared final so the anonymous click listeners below can capture it; each bind installs
        // new listeners bound to the current row's Product.
        final Product detail = myProcucts.get(position);
        double NPrice;
        // A row with this exact id gets only a full image, with Glide falling back to
        // R.mipmap.offertitle on error; everything else in this method applies only to the other
        // branch.
        if (detail.getId().equals("-12345")){
            // INVISIBLE rather than GONE keeps the card's space in the layout while the image is
            // shown.
            holder.myP.setVisibility(View.INVISIBLE);
            holder.imgwow.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(userInfo.getBaseUrl() + detail.getImg())

                    .error(R.mipmap.offertitle)
                    .into(holder.imgwow);
        }else{

        holder.myP.setVisibility(View.VISIBLE);
        holder.imgwow.setVisibility(View.GONE);

        // When MainInfo.isMotaqayerpro() is false, every product is treated as type 0, which makes
        // the type test in the add and buy handlers pass on stock and price alone.
        if (!MainInfo.isMotaqayerpro())
            detail.setType(0);

        // Replaces the Arabic letter yeh with the Persian yeh and writes the result back into the
        // model, so the extras sent later carry the same name.
        detail.setPName(detail.getPName().replace("ي", "ی"));


        holder.name.setText(detail.getPName());

        //set mim & max
        if (detail.getMin() <= 0)
            detail.setMin(1);
        // A max of zero means no limit here and becomes 1000000; the value is later used to cap
        // stack.
        if (detail.getMax() == 0)
            detail.setMax(1000000);

        //if is ended
        if (detail.getStack() <= 0) {
            // GetOne returns an entry whose id is "0" when the product is not in the basket, so
            // the broadcast fires only if there was something to remove. LocalBroadcastManager
            // delivers broadcasts asynchronously, so receivers run after RemovePro on the next
            // line.
            if (!MyBasket.GetOne(detail.getId()).getId().equals("0")) LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
            MyBasket.RemovePro(detail.getId());
            // An out-of-stock product loses all quantity controls and shows the ended label
            // instead.
            holder.txtShowedPrice.setVisibility(View.INVISIBLE);
            holder.laybuy.setVisibility(View.GONE);
            holder.txtNumber.setVisibility(View.GONE);
            holder.layRemove.setVisibility(View.GONE);
            holder.layPlus.setVisibility(View.GONE);

            holder.txtEnded.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders may come from an ended row, so both branches set laybuy and
            // txtEnded.
            holder.laybuy.setVisibility(View.VISIBLE);

            holder.txtEnded.setVisibility(View.GONE);
        }

        // In ads mode the buy button is hidden, and nothing here makes it visible again.
        if (MainInfo.isAds())
            holder.btnBuy.setVisibility(View.GONE);

        // Caps the usable stock at max, e.g. stack 25 with max 10 becomes 10, so the plus button
        // below cannot go above 10.
        if (detail.getStack() > 0 && detail.getStack() > detail.getMax())
            detail.setStack(detail.getMax());

        // NPrice ignores a zero or negative off, while the labels below always subtract off.
        NPrice = detail.getPrice();
        if (detail.getOff() > 0) {
            NPrice = detail.getPrice() - detail.getOff();
        }
        // A quantity of zero or less (including the placeholder returned for a missing product)
        // shows only the add button.
        float num = MyBasket.GetOne(detail.getId()).getNumber();
        if (num <= 0) {
            holder.addTo.setVisibility(View.VISIBLE);
            holder.txtNumber.setVisibility(View.GONE);
            holder.layRemove.setVisibility(View.GONE);
            holder.layPlus.setVisibility(View.GONE);
            holder.txtShowedPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.addTo.setVisibility(View.GONE);
            holder.txtNumber.setVisibility(View.VISIBLE);
            // Whole quantities use the integer format and fractional ones the two-decimal format,
            // e.g. 3.0 shows as "3" and 1.25 as "1.25", then the digits are converted to Persian.
            if (num % 1 == 0)
                holder.txtNumber.setText(PersianNumber.ChangeToPersian(intFormatter.format(num)));
            else
                holder.txtNumber.setText(PersianNumber.ChangeToPersian(floatFormatter.format(num)));
            holder.layRemove.setVisibility(View.VISIBLE);
            holder.layPlus.setVisibility(View.VISIBLE);
            // Line total is quantity times the discounted price, e.g. 2 × (50000 − 5000) = 90000
            // followed by the unit name.
            holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format(num * (detail.getPrice() - detail.getOff()))) + " " + MainInfo.getUnit());


            holder.txtShowedPrice.setVisibility(View.VISIBLE);
        }
        holder.pricehiden.setText(PriceDecor.progress(intFormatter.format(detail.getPrice())));
        holder.khatprice.setText(PriceDecor.progress(intFormatter.format(detail.getPrice())));
        holder.endPrice.setText(PriceDecor.progress(intFormatter.format(detail.getPrice() - detail.getOff())) + " " + MainInfo.getUnit());
        // Discount percent is off × 100 / price before rounding, e.g. off 30000 on price 200000
        // gives 15, shown as "15%" in Persian digits.
        holder.off.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (detail.getOff() * 100 / detail.getPrice()))) + "%"));

        Glide.with(context)
                .load(userInfo.getBaseUrl() + detail.getImg())
                .error(R.mipmap.default_products)
                .into(holder.img);

        // The struck-through original price and the percent only appear when there is a positive
        // discount; INVISIBLE keeps the row height the same either way.
        if (detail.getOff() > 0) {
            holder.off.setVisibility(View.VISIBLE);
            holder.khat.setVisibility(View.VISIBLE);
            holder.khatprice.setVisibility(View.VISIBLE);
        } else {
            holder.off.setVisibility(View.INVISIBLE);
            holder.khat.setVisibility(View.INVISIBLE);
            holder.khatprice.setVisibility(View.INVISIBLE);
        }



        // When MainInfo.getShoprice() is 1, prices are hidden and a prompt to log in or call,
        // followed by MainInfo.getTell(), is shown unless the user token equals this exact
        // literal.
        if (MainInfo.getShoprice() == 1) {
            if (!userInfo.getToken().equals("yesyes")) {
                holder.txtcall.setVisibility(View.VISIBLE);
                holder.txtcall.setText("برای استعلام قیمت وارد شوید یا تماس بگیرید\n" + MainInfo.getTell());
                holder.lay_price.setVisibility(View.GONE);
            } else {
                holder.txtcall.setVisibility(View.GONE);
                holder.lay_price.setVisibility(View.VISIBLE);
            }

        } else {
            holder.txtcall.setVisibility(View.GONE);
            holder.lay_price.setVisibility(View.VISIBLE);
        }

        // This final check overrides the branch above: prices show only for a user with blacklist
        // 0 and when the call prompt is not showing.
        if (userInfo.getBlacklist() == 0 && holder.txtcall.getVisibility() != View.VISIBLE)
            holder.lay_price.setVisibility(View.VISIBLE);
        else
            holder.lay_price.setVisibility(View.GONE);

        // The add button takes a quick path only for a product with stock of at least 1, type 0
        // and a positive price; any other product opens the detail screen instead.
        holder.addTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!(detail.getStack() >= 1 && detail.getType() == 0 && detail.getPrice() > 0)) {
                    Intent intent = new Intent(context, ActivityProSingle.class);
                    // Starting an activity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", detail.getId());
                    intent.putExtra("name", detail.getPName());
                    intent.putExtra("price", detail.getPrice());
                    intent.putExtra("consumer", detail.getConsumer());
                    intent.putExtra("endprice", detail.getPrice() - detail.getOff());
                    intent.putExtra("img", detail.getImg());
                    // Turns a double such as 5000.0 into "5000" before passing it on; the second
                    // replace handles a Persian zero digit.
                    intent.putExtra("off", (detail.getOff() + "").replace(".0", "").replace(".۰", ""));
                    intent.putExtra("stack", detail.getStack() + "");
                    intent.putExtra("cat1", detail.getCat1());
                    intent.putExtra("cat2", detail.getCat2());
                    intent.putExtra("up", detail.getUp() + "");
                    intent.putExtra("min", detail.getMin() + "");
                    intent.putExtra("unit", detail.getVahed() + "");
                    intent.putExtra("price2", detail.getPrice2());
                    intent.putExtra("type", detail.getType());
                    intent.putExtra("code", detail.getpCode());
                    intent.putExtra("seen", detail.getP_views());
                    intent.putExtra("buys", detail.getP_orders());
                    intent.putExtra("box", detail.getBox());
                    context.startActivity(intent);
                } else {
                    // The quick add goes ahead only when stock is at least min; otherwise the tap
                    // does nothing.
                    if (detail.getStack() - detail.getMin() >= 0) {
                        MyBasketDetail myBasketDetail = new MyBasketDetail();
                        // The starting quantity is the larger of min and up, e.g. min 1 and up 3
                        // gives 3. The check above compares only stock with min.
                        int stack = detail.getMin();
                        if (stack < detail.getUp())
                            stack = detail.getUp();
                        myBasketDetail.setNumber(stack);
                        myBasketDetail.setId(detail.getId());
                        myBasketDetail.setName(detail.getPName());
                        myBasketDetail.setStack(detail.getStack());
                        myBasketDetail.setOff(detail.getOff());
                        myBasketDetail.setPrice(detail.getPrice() - detail.getOff());
                        // The stored price is already discounted, so tot is the line total, e.g.
                        // 45000 × 3 = 135000.
                        myBasketDetail.setTot(myBasketDetail.getPrice() * myBasketDetail.getNumber());
                        myBasketDetail.setUp(detail.getUp());
                        myBasketDetail.setBox(detail.getBox());
                        myBasketDetail.setImage(detail.getImg());

                        // A new entry is added with false as the second argument, while the plus
                        // and minus handlers pass true when they update an existing entry.
                        MyBasket.AddPro(myBasketDetail, false);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
                        // Updates this holder directly rather than waiting for a rebind, switching
                        // the card to the in-basket controls.
                        holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format(myBasketDetail.getTot())) + " " + MainInfo.getUnit());
                        holder.txtShowedPrice.setVisibility(View.VISIBLE);
                        holder.addTo.setVisibility(View.GONE);
                        holder.txtNumber.setVisibility(View.VISIBLE);
                        holder.txtNumber.setText(PersianNumber.ChangeToPersian(stack + ""));
                        holder.layRemove.setVisibility(View.VISIBLE);
                        holder.layPlus.setVisibility(View.VISIBLE);
                    }
                }
            }

        });

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from the basket lookup or update is swallowed, so a failed tap
                // changes nothing visible.
                try {
                    final MyBasketDetail myBasketDetail = MyBasket.GetOne(detail.getId());
                    // Each tap steps by up and is allowed only while the result stays within
                    // stack, e.g. number 3, up 3, stack 7: 6 is accepted and the next tap (9) is
                    // ignored.
                    float num = myBasketDetail.getNumber() + detail.getUp();

                    if (num <= detail.getStack()) {

                        // The same MyBasketDetail returned by GetOne is changed and then passed
                        // back through AddPro, followed by a broadcast only when the step
                        // succeeds.
                        myBasketDetail.setNumber(myBasketDetail.getNumber() + detail.getUp());
                        myBasketDetail.setTot(myBasketDetail.getPrice() * myBasketDetail.getNumber());
                        myBasketDetail.setStack(detail.getStack());
                        MyBasket.AddPro(myBasketDetail, true);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
                        // The label is recalculated from the product's price minus off rather than
                        // from the entry's stored tot.
                        holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format(myBasketDetail.getNumber() * (detail.getPrice() - detail.getOff()))) + " " + MainInfo.getUnit());
                        if (myBasketDetail.getNumber() % 1 == 0) {
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(intFormatter.format(myBasketDetail.getNumber())));
                        } else {
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(floatFormatter.format(myBasketDetail.getNumber())));

                        }
                    }
                } catch (Exception e) {
                }
            }

        });

        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    final MyBasketDetail myBasketDetail = MyBasket.GetOne(detail.getId());
                    // Steps down by up; if the result would fall below min, the entry is removed
                    // instead, e.g. number 3, up 3, min 1 gives 0, so the product leaves the
                    // basket.
                    float num = myBasketDetail.getNumber() - detail.getUp();

                    if (num >= detail.getMin()) {

                        myBasketDetail.setNumber(myBasketDetail.getNumber() - detail.getUp());
                        myBasketDetail.setTot(myBasketDetail.getPrice() * myBasketDetail.getNumber());
                        myBasketDetail.setStack(detail.getStack());
                        MyBasket.AddPro(myBasketDetail, true);
                        holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format(myBasketDetail.getNumber() * (detail.getPrice() - detail.getOff()))) + " " + MainInfo.getUnit());
                        if (myBasketDetail.getNumber() % 1 == 0) {
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(intFormatter.format(myBasketDetail.getNumber())));
                        } else {
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(floatFormatter.format(myBasketDetail.getNumber())));

                        }
                    } else {
                        // Removing the entry restores the same controls shown for a product that
                        // was never in the basket.
                        MyBasket.RemovePro(detail.getId());
                        holder.txtShowedPrice.setVisibility(View.INVISIBLE);
                        holder.addTo.setVisibility(View.VISIBLE);
                        holder.txtNumber.setVisibility(View.GONE);
                        holder.layRemove.setVisibility(View.GONE);
                        holder.layPlus.setVisibility(View.GONE);
                    }
                    // Sent after either branch, so receivers update both on a decrease and on a
                    // removal.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
                } catch (Exception e) {

                }
            }
        });

        // Copies NPrice into a final local so the buy listener can capture it; a zero or negative
        // off leaves it equal to the full price.
        final double endPrice = NPrice;
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same test as the add button: products that fail it open the detail
                // screen, and the rest open ActivityAddToBasket.
                if (!(detail.getStack() >= 1 && detail.getType() == 0 && detail.getPrice() > 0)) {
                    Intent intent = new Intent(context, ActivityProSingle.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", detail.getId());
                    intent.putExtra("name", detail.getPName());
                    intent.putExtra("price", detail.getPrice());
                    intent.putExtra("consumer", detail.getConsumer());
                    intent.putExtra("endprice", endPrice);
                    intent.putExtra("img", detail.getImg());
                    intent.putExtra("off", (detail.getOff() + "").replace(".0", "").replace(".۰", "") + "");
                    intent.putExtra("stack", detail.getStack() + "");
                    intent.putExtra("cat1", detail.getCat1());
                    intent.putExtra("cat2", detail.getCat2());
                    intent.putExtra("up", detail.getUp() + "");
                    intent.putExtra("min", detail.getMin() + "");
                    intent.putExtra("unit", detail.getVahed() + "");
                    intent.putExtra("price2", detail.getPrice2());
                    intent.putExtra("type", detail.getType());
                    intent.putExtra("code", detail.getpCode());
                    intent.putExtra("seen", detail.getP_views());
                    intent.putExtra("buys", detail.getP_orders());
                    intent.putExtra("box", detail.getBox());
                    context.startActivity(intent);
                } else {
                    // ActivityAddToBasket receives price, endprice, stack, up, min and unit as
                    // strings, and off as a double.
                    Intent intent = new Intent(context, ActivityAddToBasket.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", detail.getId());
                    intent.putExtra("name", detail.getPName());
                    intent.putExtra("price", detail.getPrice() + "");
                    intent.putExtra("consumer", detail.getConsumer());
                    intent.putExtra("endprice", endPrice + "");
                    intent.putExtra("stack", detail.getStack() + "");
                    intent.putExtra("up", detail.getUp() + "");
                    intent.putExtra("min", detail.getMin() + "");
                    intent.putExtra("unit", detail.getVahed() + "");
                    intent.putExtra("comment", "");
                    intent.putExtra("box", detail.getBox());
                    intent.putExtra("image", detail.getImg());
                    // Converts any Persian digits in off to English digits so Double.parseDouble
                    // can read it; a value it still cannot parse throws here.
                    intent.putExtra("off", Double.parseDouble(PersianNumber.ChangeToEnglish(detail.getOff() + "")));
                    context.startActivity(intent);
                }
            }

        });

        // Tapping anywhere else on the row always opens the detail screen, whatever the stock or
        // type, with endprice computed as price minus off.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ActivityProSingle.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", detail.getId());
                intent.putExtra("name", detail.getPName());
                intent.putExtra("price", detail.getPrice());
                intent.putExtra("consumer", detail.getConsumer());
                intent.putExtra("endprice", detail.getPrice() - detail.getOff());
                intent.putExtra("img", detail.getImg());
                intent.putExtra("off", (detail.getOff() + "").replace(".0", "").replace(".۰", ""));
                intent.putExtra("stack", detail.getStack() + "");
                intent.putExtra("cat1", detail.getCat1());
                intent.putExtra("cat2", detail.getCat2());
                intent.putExtra("up", detail.getUp() + "");
                intent.putExtra("min", detail.getMin() + "");
                intent.putExtra("unit", detail.getVahed() + "");
                intent.putExtra("price2", detail.getPrice2());
                intent.putExtra("type", detail.getType());
                intent.putExtra("code", detail.getpCode());
                intent.putExtra("seen", detail.getP_views());
                intent.putExtra("buys", detail.getP_orders());
                intent.putExtra("box", detail.getBox());
                context.startActivity(intent);
            }
        });

    }}


    /**
     * The count comes straight from the list held by reference, so that list must not be null.
     */
    @Override
    public int getItemCount() {
        return myProcucts.size();
    }

}
