/*
 * Binds a list of products to scrollable cards, where each card shows a price and discount and
 * offers basket controls for adding, increasing and decreasing a product. For each row, binding
 * first normalizes the shared Product in place: names, min, max, stack and type. It then reads the
 * current quantity from the static MyBasket store to choose between an add button and plus/minus
 * controls. A stack of visibility rules then decides whether prices and order controls appear at
 * all. Click listeners change MyBasket directly, send a local "basketnotif" broadcast so other
 * screens can refresh, and open the product or add-to-basket screens with the product's fields as
 * intent extras.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Adapter that reads rows from a product list it does not copy and uses the given context for
 * inflating layouts, loading images, sending broadcasts and starting activities.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    public Context context;
    private List<Product> myProcucts;
    /**
     * Shared number formats: this one keeps at most one decimal digit and is used for the discount
     * percentage.
     */
    static DecimalFormat formatter = new DecimalFormat("#.#");
    /**
     * Keeps up to two decimals, used for fractional basket quantities such as 2.25.
     */
    static DecimalFormat floatFormatter = new DecimalFormat("#.##");
    /**
     * Drops the fraction, used for whole quantities and every price, so 12000.0 is shown as
     * "12000".
     */
    static DecimalFormat intFormatter = new DecimalFormat("#");



    /**
     * Caches the views of one card; the ids are looked up in whichever layout onCreateViewHolder
     * inflated, so both card layouts must contain every id here for binding to work.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView khatprice;
        TextView pricehiden;
        TextView endPrice;
        LinearLayout khat;
        TextView off;
        ImageView img;
        TextView txtNumber;
        ImageButton btnAdd;
        ImageButton btnRemove;
        ImageButton addTo;
        LinearLayout layPlus;
        LinearLayout layRemove;
        LinearLayout laybuy;
        TextView txtEnded;
        TextView txtShowedPrice;
        Button btnOrder;
        LinearLayout leyKhorde;
        LinearLayout lay_price;
        TextView txtcall;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            khatprice = (TextView) itemView.findViewById(R.id.lblPrice);
            pricehiden = (TextView) itemView.findViewById(R.id.lblPriceKhat);
            endPrice = (TextView) itemView.findViewById(R.id.lblEndPrice);
            khat = (LinearLayout) itemView.findViewById(R.id.priceKhat);
            off = (TextView) itemView.findViewById(R.id.off);
            img = (ImageView) itemView.findViewById(R.id.img);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            btnAdd = itemView.findViewById(R.id.btnPlus);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            addTo = itemView.findViewById(R.id.btnAddTo);
            layPlus = itemView.findViewById(R.id.layPlus);
            layRemove = itemView.findViewById(R.id.layRemove);
            laybuy = itemView.findViewById(R.id.linearLayout);
            txtEnded = itemView.findViewById(R.id.lblEnded);
            txtShowedPrice = itemView.findViewById(R.id.ShowingPrice);
            btnOrder = itemView.findViewById(R.id.addtobasket);
            leyKhorde = itemView.findViewById(R.id.laykhorder);
            lay_price = itemView.findViewById(R.id.lay_price);
            txtcall=itemView.findViewById(R.id.call);

        }

    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list show up here
     * once the adapter is notified.
     */
    public ProductListAdapter(List<Product> myProducts, Context context) {
        this.myProcucts = myProducts;
        this.context = context;
    }

    @NonNull
    @Override
    public ProductListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        MyDatabaseHelperHelp db=new MyDatabaseHelperHelp(context);
        boolean showbig= db.HaveHelp("BIG");
        if (!showbig) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.prolist_layout_card, parent, false);
        }
        else{
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.prolist_layout_big, parent, false);
        }
        return new ProductListAdapter.MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
// First pass of the order-control toggle: with isOmde the order button replaces the leyKhorde
// quantity controls. The price and blacklist checks further down repeat or override this.
if(MainInfo.isOmde()){
    holder.leyKhorde.setVisibility(View.GONE);
    holder.btnOrder.setVisibility(View.VISIBLE);
}
else {
    holder.leyKhorde.setVisibility(View.VISIBLE);
    holder.btnOrder.setVisibility(View.GONE);
}
        // The Product is changed in place below, so the normalized type, names, min, max and stack
        // stay in the list and are the values the click listeners read later.
        final Product ds=myProcucts.get(position);


        //treat every product as fixed-price when variable prices are disabled
        if(!MainInfo.isMotaqayerpro())
        {
            // Type 0 is the only type the inline add, plus and minus controls handle, so forcing
            // it here enables those controls for every product.
            ds.setType(0);
        }

        // Replaces the Arabic letter yeh with the Persian yeh in the name and unit, so the same
        // word displays and compares the same way.
        ds.setPName(ds.getPName().replace("ي","ی"));
        ds.setVahed(ds.getVahed().replace("ي","ی"));
        String html="";
        // With a unit, the name is followed by the unit in gray brackets, for example "Rice (kg)";
        // with an empty unit only the name is shown.
        if(ds.getVahed().length()>0) {
            html = "<html><body>"+ds.getPName()+"<font color='gray' size='4'> ("+ds.getVahed()+")</font></body></html>";
        }
        else{
            html = "<html><body>" +ds.getPName()+ "</body></html>";
        }

        // Android N and later need the mode flag for Html.fromHtml; older versions only have the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            holder.name.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        } else {
            holder.name.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
        }
        //set min and max
        if(ds.getMin()<=0){
            ds.setMin(1);
        }
        if(ds.getMax()==0){
            ds.setMax(1000000);
        }
        // Out-of-stock products are removed from the basket on every bind. The broadcast goes out
        // only if the basket held the product, which is the case when GetOne returns an entry
        // whose id is not "0". All buy controls are hidden and the ended label is shown.
        if(ds.getStack()<=0){
            if (!MyBasket.GetOne(ds.getId()).getId().equals("0")) LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
            MyBasket.RemovePro(ds.getId());
            holder.txtShowedPrice.setVisibility(View.INVISIBLE);
            holder.laybuy.setVisibility(View.GONE);
            holder.txtNumber.setVisibility(View.GONE);
            holder.layRemove.setVisibility(View.GONE);
            holder.layPlus.setVisibility(View.GONE);
            holder.txtEnded.setVisibility(View.VISIBLE);
        }
        else{
            holder.laybuy.setVisibility(View.VISIBLE);
            holder.txtEnded.setVisibility(View.GONE);
        }
        // Caps the stock at the max order size, so with stack 50 and max 20 the plus button stops
        // at 20.
        if(ds.getStack()>0 && ds.getStack()>ds.getMax()){
            ds.setStack(ds.getMax());
        }
        // Final unit price used only by the order button: price minus a positive off, otherwise
        // the plain price, for example 12000 - 2000 = 10000.
        double EndPriceL=ds.getPrice();
        if(ds.getOff()>0){
            EndPriceL=ds.getPrice()-ds.getOff();
        }

        //get number of product from mybasket
        float number= MyBasket.GetOne(ds.getId()).getNumber();
        // A quantity of zero or below means the product is not in the basket, so only the add
        // button is offered.
        if(number<=0){
            //show add button
            holder.addTo.setVisibility(View.VISIBLE);
            holder.txtNumber.setVisibility(View.GONE);
            holder.layRemove.setVisibility(View.GONE);
            holder.layPlus.setVisibility(View.GONE);
            holder.txtShowedPrice.setVisibility(View.INVISIBLE);
        }
        else {
            // Inline quantity controls are shown only for type 0. Other types show the add button,
            // whose click opens the product screen instead.
            if(ds.getType()==0) {
                //show plus - number
                holder.addTo.setVisibility(View.GONE);
                holder.txtNumber.setVisibility(View.VISIBLE);
                // Whole quantities print without decimals, for example 3.0 as "3", while
                // fractional ones keep up to two digits, for example 2.5 as "2.5". Both are
                // converted to Persian digits.
                if(number%1==0) {
                    holder.txtNumber.setText(PersianNumber.ChangeToPersian(intFormatter.format(number)));
                }
                else{
                    holder.txtNumber.setText(PersianNumber.ChangeToPersian(floatFormatter.format(number)));
                }
                holder.layRemove.setVisibility(View.VISIBLE);
                holder.layPlus.setVisibility(View.VISIBLE);
                // Line total is the quantity times the discounted unit price, rounded to an
                // integer, for example 2.5 × 10000 = "25000" followed by the currency unit.
                holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format((number * (ds.getPrice() - ds.getOff())))) + " " + MainInfo.getUnit());
                holder.txtShowedPrice.setVisibility(View.VISIBLE);
            }
            else{
                //show add button
                holder.addTo.setVisibility(View.VISIBLE);
                holder.txtNumber.setVisibility(View.GONE);
                holder.layRemove.setVisibility(View.GONE);
                holder.layPlus.setVisibility(View.GONE);
                holder.txtShowedPrice.setVisibility(View.INVISIBLE);
            }
        }


        holder.pricehiden.setText(PriceDecor.progress(intFormatter.format(ds.getPrice())));
        holder.khatprice.setText(PriceDecor.progress(intFormatter.format(ds.getPrice())));
        holder.endPrice.setText(PriceDecor.progress(intFormatter.format((ds.getPrice() - ds.getOff()))) + " " + MainInfo.getUnit());
        // Discount percentage is off × 100 / price, passed through myRound and shown with at most
        // one decimal, for example 2000 × 100 / 12000 ≈ 16.67 before rounding.
        holder.off.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) ((ds.getOff() * 100) / ds.getPrice()))) +"%"));

        // Image path is appended to the service base URL; if loading fails, the default product
        // image is shown.
        Glide.with(context).load(userInfo.getBaseUrl() + ds.getImg())
                .error(R.mipmap.default_products)
                .into(holder.img);
        // Without a positive discount, the struck-through original price and the percentage are
        // made INVISIBLE rather than GONE, so they still take up space.
        if(ds.getOff()>0){
            holder.off.setVisibility(View.VISIBLE);
            holder.khat.setVisibility(View.VISIBLE);
            holder.khatprice.setVisibility(View.VISIBLE);
        }
        else{
            holder.off.setVisibility(View.INVISIBLE);
            holder.khat.setVisibility(View.INVISIBLE);
            holder.khatprice.setVisibility(View.INVISIBLE);
        }
        // When getShoprice is 1 and the token differs from the fixed literal, prices and order
        // controls are replaced by a Persian prompt followed by the shop phone number. Otherwise
        // the normal isOmde toggle is reapplied and prices are shown.
        if (MainInfo.getShoprice() == 1) {
            if (!userInfo.getToken().equals("yesyes")) {
                holder.txtcall.setVisibility(View.VISIBLE);
                holder.txtcall.setText("برای استعلام قیمت وارد شوید یا تماس بگیرید\n" + MainInfo.getTell());
                holder.lay_price.setVisibility(View.GONE);
                holder.leyKhorde.setVisibility(View.GONE);
                holder.btnOrder.setVisibility(View.GONE);
            }
            else {
                if(MainInfo.isOmde()){
                    holder.leyKhorde.setVisibility(View.GONE);
                    holder.btnOrder.setVisibility(View.VISIBLE);
                }
                else {
                    holder.leyKhorde.setVisibility(View.VISIBLE);
                    holder.btnOrder.setVisibility(View.GONE);
                }
                holder.txtcall.setVisibility(View.GONE);
                holder.lay_price.setVisibility(View.VISIBLE);
            }
        } else {
            if(MainInfo.isOmde()){
                holder.leyKhorde.setVisibility(View.GONE);
                holder.btnOrder.setVisibility(View.VISIBLE);
            }
            else {
                holder.leyKhorde.setVisibility(View.VISIBLE);
                holder.btnOrder.setVisibility(View.GONE);
            }
            holder.txtcall.setVisibility(View.GONE);
            holder.lay_price.setVisibility(View.VISIBLE);
        }

        // Overrides the block above: prices and order controls stay visible only when the
        // blacklist value is 0 and the call prompt is not showing. Otherwise price, quantity
        // controls and order button are all hidden. This depends on the prompt's visibility having
        // been set just before.
        if (userInfo.getBlacklist() == 0 && holder.txtcall.getVisibility() != View.VISIBLE) {
            holder.lay_price.setVisibility(View.VISIBLE);
            if(MainInfo.isOmde()){
                holder.leyKhorde.setVisibility(View.GONE);
                holder.btnOrder.setVisibility(View.VISIBLE);
            }
            else {
                holder.leyKhorde.setVisibility(View.VISIBLE);
                holder.btnOrder.setVisibility(View.GONE);
            }
        } else {
            holder.leyKhorde.setVisibility(View.GONE);
            holder.btnOrder.setVisibility(View.GONE);
            holder.lay_price.setVisibility(View.GONE);
        }

        // Applied last, so in ads mode both order controls stay hidden whatever the earlier checks
        // decided.
        if(MainInfo.isAds()){
            holder.leyKhorde.setVisibility(View.GONE);
            holder.btnOrder.setVisibility(View.GONE);
        }

        // Listeners are created again on every bind and capture this row's Product and holder, so
        // a recycled holder always acts on the product currently bound to it.
        holder.addTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Products without stock, of a non-zero type or with a price of zero or below
                // cannot be added inline, so the product screen is opened instead.
                if(ds.getStack()<=0 || ds.getType()!=0 || ds.getPrice()<=0){
                    Intent intent = new Intent(context, ActivityProSingle.class);
                    // NEW_TASK is needed because the stored context may not be an Activity, and
                    // starting an activity from another kind of context requires this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", ds.getId());
                    intent.putExtra("name", ds.getPName());
                    intent.putExtra("price", ds.getPrice());
                    intent.putExtra("consumer",ds.getConsumer());
                    intent.putExtra("endprice", (ds.getPrice() - ds.getOff()));
                    intent.putExtra("img", ds.getImg());
                    // Off is sent as text with ".0" and the Persian ".۰" removed, so 2000.0
                    // arrives as "2000".
                    intent.putExtra("off",(""+ds.getOff()).replace(".0","").replace(".۰",""));
                    intent.putExtra("stack", ""+ds.getStack());
                    intent.putExtra("cat1", ds.getCat1());
                    intent.putExtra("cat2", ds.getCat2());
                    intent.putExtra("up", ""+ds.getUp());
                    intent.putExtra("min", ""+ds.getMin());
                    intent.putExtra("unit", ""+ds.getVahed());
                    intent.putExtra("box",ds.getBox());
                    intent.putExtra("price2", ds.getPrice2());
                    intent.putExtra("type", ds.getType());
                    intent.putExtra("code", ds.getpCode());
                    intent.putExtra("seen", ds.getP_views());
                    intent.putExtra("buys", ds.getP_orders());
                    context.startActivity(intent);
                }
                else {
                    if (ds.getStack() > 0 && ds.getType()==0) {
                        if ((ds.getStack() - ds.getMin()) >= 0) {
                            MyBasketDetail p1 = new MyBasketDetail();
                            // The first quantity is min, raised to the step size up when that is
                            // larger. With min 2 and up 5 the basket starts at 5, and the total is
                            // 5 × (price − off).
                            int FirstTime = ds.getMin();
                            if(FirstTime<ds.getUp()) {
                                FirstTime=(int)ds.getUp();
                            }
                            p1.setNumber(FirstTime);
                            p1.setId(ds.getId());
                            p1.setName(ds.getPName());
                            p1.setStack(ds.getStack());
                            p1.setOff(ds.getOff());
                            p1.setPrice(ds.getPrice() - ds.getOff());
                            p1.setTot(p1.getPrice() * p1.getNumber());
                            p1.setUp(ds.getUp());
                            p1.setBox(ds.getBox());
                            p1.setImage(ds.getImg());
                            // The basket entry stores the discounted unit price, so the later
                            // plus/minus handlers can recompute tot as price × number without
                            // subtracting off again.
                            MyBasket.AddPro(p1, false);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
                            holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format((p1.getTot()))) + " " + MainInfo.getUnit());
                            holder.txtShowedPrice.setVisibility(View.VISIBLE);
                            holder.addTo.setVisibility(View.GONE);
                            holder.txtNumber.setVisibility(View.VISIBLE);
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian("" + FirstTime));
                            holder.layRemove.setVisibility(View.VISIBLE);
                            holder.layPlus.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Plus adds one step of up only if the result stays within stock. With number
                    // 3, up 1 and stack 4, one click gives 4; the next click would give 5 and is
                    // ignored.
                    MyBasketDetail p1 = MyBasket.GetOne(ds.getId());
                    if ((p1.getNumber() + ds.getUp()) <= ds.getStack()) {
                        p1.setNumber(p1.getNumber() + (float)ds.getUp());
                        p1.setTot(p1.getPrice() * p1.getNumber());
                        p1.setStack(ds.getStack());
                        // AddPro is called with true here, while the first add uses false. The
                        // flag is how this adapter tells MyBasket that an existing entry is being
                        // updated rather than created.
                        MyBasket.AddPro(p1, true);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
                        holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format((p1.getNumber() * (ds.getPrice() - ds.getOff()))))  + " " + MainInfo.getUnit());
                        if(p1.getNumber()%1==0) {
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(intFormatter.format(p1.getNumber())));
                        }
                        else{
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(floatFormatter.format(p1.getNumber())));
                        }

                    }
                } catch (Exception e) {

                }
            }
        });
        // Minus removes one step if the result stays at or above min. Otherwise the whole entry is
        // removed and the card returns to the add button, so with min 1, up 1 and number 1 one
        // click empties it.
        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyBasketDetail p1 = MyBasket.GetOne(ds.getId());
                    if ((p1.getNumber() - ds.getUp()) >= ds.getMin()) {
                        p1.setNumber(p1.getNumber() - (float)ds.getUp());
                        p1.setTot(p1.getPrice() * p1.getNumber());
                        p1.setStack(ds.getStack());
                        MyBasket.AddPro(p1, true);
                        holder.txtShowedPrice.setText(PriceDecor.progress(intFormatter.format((p1.getNumber() * (ds.getPrice() - ds.getOff()))))  + " " + MainInfo.getUnit());
                        if(p1.getNumber()%1==0) {
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(intFormatter.format(p1.getNumber())));
                        }
                        else{
                            holder.txtNumber.setText(PersianNumber.ChangeToPersian(floatFormatter.format(p1.getNumber())));
                        }
                    }
                    else {
                        MyBasket.RemovePro(ds.getId());
                        holder.txtShowedPrice.setVisibility(View.INVISIBLE);
                        holder.addTo.setVisibility(View.VISIBLE);
                        holder.txtNumber.setVisibility(View.GONE);
                        holder.layRemove.setVisibility(View.GONE);
                        holder.layPlus.setVisibility(View.GONE);
                    }
                    // Broadcast is sent after either outcome, decrease or removal, so basket
                    // badges refresh in both cases.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
                } catch (Exception e) {

                }
            }
        });
        // Copy of the final unit price, made so the order-button listener can capture it.
        final double finalEndPrice = EndPriceL;
        holder.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Purchasable fixed-price products go straight to the add-to-basket screen;
                // anything else opens the product page. The two screens receive price, endprice
                // and off as different extra types: strings and a parsed double here, numbers and
                // a string on the product page.
                if (ds.getStack() >= 1 && ds.getType() == 0 && ds.getPrice() > 0){
                    //اضافه کردن به سبد و صدور فاکتور
                    Intent intent = new Intent(context, ActivityAddToBasket.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", ds.getId());
                    intent.putExtra("name", ds.getPName());
                    intent.putExtra("price", "" + ds.getPrice());
                    intent.putExtra("consumer",ds.getConsumer());
                    intent.putExtra("endprice", "" + finalEndPrice);
                    intent.putExtra("stack", ""+ds.getStack());
                    intent.putExtra("up", ""+ds.getUp());
                    intent.putExtra("min", "" + ds.getMin());
                    intent.putExtra("unit","" + ds.getVahed());
                    intent.putExtra("comment", "");
                    intent.putExtra("box", ds.getBox());
                    intent.putExtra("image", ds.getImg());
                    // Off goes through ChangeToEnglish before parsing, so a value written in
                    // Persian digits still parses as a double.
                    intent.putExtra("off", Double.parseDouble(PersianNumber.ChangeToEnglish(""+ds.getOff())));
                    context.startActivity(intent);
                }
                else {
                    Intent intent = new Intent(context, ActivityProSingle.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", ds.getId());
                    intent.putExtra("name", ds.getPName());
                    intent.putExtra("price", ds.getPrice());
                    intent.putExtra("consumer",ds.getConsumer());
                    intent.putExtra("endprice", (ds.getPrice() - ds.getOff()));
                    intent.putExtra("img", ds.getImg());
                    intent.putExtra("off", (""+ds.getOff()).replace(".0","").replace(".۰",""));
                    intent.putExtra("stack", ""+ds.getStack());
                    intent.putExtra("cat1", ds.getCat1());
                    intent.putExtra("cat2", ds.getCat2());
                    intent.putExtra("up", ""+ds.getUp());
                    intent.putExtra("min", ""+ds.getMin());
                    intent.putExtra("unit", ""+ds.getVahed());
                    intent.putExtra("price2", ds.getPrice2());
                    intent.putExtra("type", ds.getType());
                    intent.putExtra("code", ds.getpCode());
                    intent.putExtra("seen", ds.getP_views());
                    intent.putExtra("buys", ds.getP_orders());
                    intent.putExtra("box", ds.getBox());
                    context.startActivity(intent);
                }
            }
        });
        // Tapping the card anywhere outside its buttons opens the product page with the same
        // extras as the other product-page launches.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityProSingle.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", ds.getId());
                intent.putExtra("name", ds.getPName());
                intent.putExtra("price", ds.getPrice());
                intent.putExtra("consumer",ds.getConsumer());
                intent.putExtra("endprice", (ds.getPrice() - ds.getOff()));
                intent.putExtra("img", ds.getImg());
                intent.putExtra("off", (""+ds.getOff()).replace(".0","").replace(".۰",""));
                intent.putExtra("stack", ""+ds.getStack());
                intent.putExtra("cat1", ds.getCat1());
                intent.putExtra("cat2", ds.getCat2());
                intent.putExtra("up", ""+ds.getUp());
                intent.putExtra("min", ""+ds.getMin());
                intent.putExtra("unit", ""+ds.getVahed());
                intent.putExtra("box", ds.getBox());
                intent.putExtra("price2", ds.getPrice2());
                intent.putExtra("type", ds.getType());
                intent.putExtra("code", ds.getpCode());
                intent.putExtra("seen", ds.getP_views());
                intent.putExtra("buys", ds.getP_orders());
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Row count always matches the list passed to the constructor.
        return myProcucts.size();
    }


}
