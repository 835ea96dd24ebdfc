/*
 * Binds a list of product properties to rows. Each row shows a name, an optional colour swatch, a
 * price and a basket count with plus and minus buttons. A property with a positive product number
 * stands for that product; any other property uses a Gson copy of its parent product (found by
 * pid), overridden with the property's stock, price and discount. The plus and minus buttons
 * compute a new count limited by min, stock and step, then EditBasket creates, updates or removes
 * the MyBasket entry, sends a "basketnotif" local broadcast and rebinds the row. Row taps go to
 * the listener from setOnClickListener, which must be set before any tap.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.rallevan.pirankalacoir.MainInfo;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Property;
import ir.rallevan.pirankalacoir.MyBasket;
import ir.rallevan.pirankalacoir.MyBasketDetail;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;

import java.text.DecimalFormat;
import java.util.List;

public class FlatPeropertyAdapter extends RecyclerView.Adapter<FlatPeropertyAdapter.MyViewHolder> {
    public interface onPropertyClickListener {
        void onPropertyClick(Property property);
    }

    /**
     * Called with the bound Property when a row is tapped; it stays null until setOnClickListener
     * is called.
     */
    onPropertyClickListener propertyClickListener;
    private boolean cliced = false;
    List<Product> products;
    /**
     * The "#" pattern prints counts with no fraction digits, so 3.0 shows as "3".
     */
    private DecimalFormat f = new DecimalFormat("#");
    public Context context;
    private List<Property> mProperty;
    String img;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, price;
        TextView count;
        ImageButton btnPlus, btnMinus;
        CardView color;
        ConstraintLayout b_line;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.b_line = (ConstraintLayout) itemView.findViewById(R.id.bottom_line);
            this.name = (TextView) itemView.findViewById(R.id.name);

            this.color = (CardView) itemView.findViewById(R.id.color);
            this.price = (TextView) itemView.findViewById(R.id.price);
            this.count = (TextView) itemView.findViewById(R.id.txtNumber);
            this.btnPlus = (ImageButton) itemView.findViewById(R.id.btnPlus);
            this.btnMinus = (ImageButton) itemView.findViewById(R.id.btnRemove);

        }


    }

    private String productName;

    /**
     * list supplies one row per Property, and products is searched by id to find each row's
     * Product; context must be an Activity because EditBasket casts it to one.
     */
    public FlatPeropertyAdapter(List<Property> list, Context context, List<Product> products, String productName, String mainProductImg) {
        this.mProperty = list;
        this.context = context;
        this.products = products;
        this.productName = productName;
        this.img = mainProductImg;
    }

    public void setOnClickListener(onPropertyClickListener l) {
        this.propertyClickListener = l;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lay_flat_properties, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Property detail = mProperty.get(position);
        Product pro1;
        MyBasketDetail pro;
        // A standalone product is keyed in the basket by its own id. A property variant is keyed
        // by "pid-id", so pid "12" with id "3" gives "12-3".
        if (detail.getProduct() > 0) {
            // products must hold a matching id, because the result of getPropertyProduct is
            // dereferenced straight away.
            pro1 = getPropertyProduct(detail.getProduct());
            pro = MyBasket.GetOne(pro1.getId());
        } else {
            // a copy: each property of the product gets its own price, discount and stock
            pro1 = new Gson().fromJson(new Gson().toJson(getPropertyProduct(Integer.parseInt(detail.getPid()))), Product.class);
            pro = MyBasket.GetOne(detail.getPid() + "-" + detail.getId());
            pro1.setStack(detail.getStackFloat());
            if (detail.getPrice() > 0)
                pro1.setPrice(detail.getPrice());
            if (detail.getOff() > 0)
                pro1.setOff((float) detail.getOff());
        }
        final Product product = pro1;
        final MyBasketDetail pro_basket = pro;
        // Caps stock at a positive max, so max 5 with stock 8 gives stock 5. A min above 1 that
        // exceeds the stock is then lowered to it: min 6 with stock 5 becomes min 5.
        if (product.getMax() > 0 && product.getMax() < product.getStack())
            product.setStack(product.getMax());
        if (product.getMin() > 1 && product.getMin() > product.getStack())
            product.setMin((int) product.getStack());

        // A basket entry with id "0" stands for no entry, so the count shows 0.
        if (pro.getId().equals("0"))
            holder.count.setText("0");
        else
            holder.count.setText(new DecimalFormat("#").format(pro.getNumber()));

        // Only the last row hides its bottom divider.
        if (position >= (getItemCount() - 1)) {
            holder.b_line.setVisibility(View.GONE);
        } else {
            holder.b_line.setVisibility(View.VISIBLE);
        }

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // such a swatch is hidden just like an empty one.
        if (detail.getColor().isEmpty()) {
            holder.color.setVisibility(View.GONE);
        } else {
            holder.color.setVisibility(View.VISIBLE);
            try {
                holder.color.setCardBackgroundColor(Color.parseColor(detail.getColor()));
            } catch (Exception ex) {
                holder.color.setVisibility(View.GONE);
            }
        }
        holder.name.setText(detail.getName());

        // The price is formatted without decimals, decorated by PriceDecor, and followed by
        // MainInfo.unit.
        holder.price.setText(PriceDecor.progress((new DecimalFormat("#")).format(product.getPrice())) + " " + MainInfo.unit);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propertyClickListener.onPropertyClick(detail);
            }
        });
        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the basket count captured at bind time; notifyItemChanged in
                // EditBasket rebinds the row so the next click sees the new value.
                float count = pro_basket.getNumber();
                String comment = detail.getName();
                String id = detail.getPid() + "-" + detail.getId();
                // A standalone product gets an empty id and comment, so EditBasket keys the entry
                // by product id and leaves the name without a suffix.
                if (detail.getProduct() > 0) {
                    id = "";
                    comment = "";
                }
                // The step is 1 unless up is above 1.
                float up = 1;
                if (product.getUp() > 1) {
                    up = product.getUp();
                }
                count += up;

                // Example with step 2, min 1 and stock 5. From 0 the count becomes 2, which is
                // kept because 2 % 2 = 0. From 4 it becomes 6, which is over stock, so it is set
                // to 5 and not rounded in that branch.
                if (count < product.getMin())
                    count = product.getMin();
                if (count > product.getStack()) {
                    count = product.getStack();
                } else if (count % up > 0) {
                    // round down to a multiple of the step
                    count = (((int) count) / ((int) up)) * ((int) up);
                    if (count > product.getStack())
                        count = product.getStack();
                }
                holder.count.setText(f.format(count));
                // getAdapterPosition is used so the rebind targets the row's current position, not
                // the one it had at bind time.
                EditBasket(product, count, pro_basket, comment, holder.getAdapterPosition(), id);
            }
        });

        holder.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float count = pro_basket.getNumber();
                String comment = detail.getName();
                String id = detail.getPid() + "-" + detail.getId();
                if (detail.getProduct() > 0) {
                    id = "";
                    comment = "";
                }
                float up = 1;
                if (product.getUp() > 1) {
                    up = product.getUp();
                }
                // Example with step 2: from 5 the count drops to 3, and 3 % 2 = 1 rounds it down
                // to 2. A result below min becomes 0, and any count of 0 or less makes EditBasket
                // remove the entry.
                count -= up;
                if (count % up > 0) {
                    // round down to a multiple of the step
                    count = (((int) count) / ((int) up)) * ((int) up);
                    if (count > product.getStack())
                        count = product.getStack();
                }
                if (count < product.getMin())
                    count = 0;
                holder.count.setText(f.format(count));
                EditBasket(product, count, pro_basket, comment, holder.getAdapterPosition(), id);

            }
        });
    }

    /**
     * With count > 0 and a basket id of "0" (after Persian digits are changed to English), a new
     * entry is built with every field set. With any other id, the existing entry is updated in
     * place for id, number, price, name, comment, off and total. is_sub is true only in the update
     * case and is passed to MyBasket.AddPro.
     */
    private void EditBasket(Product product, float count, MyBasketDetail pro, String comment, int position, String id) {
        boolean is_sub = false;
        if (count > 0) {
            if (PersianNumber.ChangeToEnglish(pro.getId()).equals("0")) {
                is_sub = false;
                pro = new MyBasketDetail();
                pro.setId(product.getId());
                if (!id.isEmpty()) {
                    pro.setId(id);
                }

                pro.setNumber(count);
                // off is taken off as an amount, not a percentage. Price 1000 with off 200 and
                // count 3 gives a unit price of 800 and a total of 2400.
                pro.setPrice(product.getPrice() - product.getOff());
                pro.setName(product.getPName());
                if (!comment.isEmpty()) {
                    pro.setName(product.getPName() + " - " + comment);
                }
                pro.setUp(product.getUp());
                pro.setMin(product.getMin());
                pro.setOff(product.getOff());
                pro.setTot(count * (product.getPrice() - product.getOff()));
                pro.setBox(product.getBox());
                pro.setComment(comment);
                pro.setStack(product.getStack());
                pro.setImage(product.getImg());
                // ShowMessage gets type 2 for the add message here and type 3 for the removal
                // message below.
                ShowMessage.MessageShow((Activity) context, "به سبد خرید اضافه شد", 2);
            } else {
                is_sub = true;
                pro.setId(product.getId());
                if (!id.isEmpty()) {
                    pro.setId(id);
                }
                pro.setNumber(count);
                pro.setPrice(product.getPrice() - product.getOff());
                pro.setName(product.getPName());
                if (!comment.isEmpty()) {
                    pro.setName(product.getPName() + " - " + comment);
                }
                pro.setComment(comment);
                pro.setOff(product.getOff());
                pro.setTot(count * (product.getPrice() - product.getOff()));
            }
            MyBasket.AddPro(pro, is_sub);
        } else {
            // A count of zero or less removes the entry by the id of the bound basket entry.
            MyBasket.RemovePro(pro.getId());
            ShowMessage.MessageShow((Activity) context, "از سبد خرید حذف شد", 3);
        }
        // The broadcast is sent after every add, update or removal, and the row is then rebound to
        // show the new count.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("basketnotif"));
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mProperty.size();
    }

    /**
     * Returns the first product whose id, with Persian digits changed to English, parses to pid.
     * If parsing throws, the id strings are compared instead, and any further exception is
     * ignored. Returns null when nothing matches.
     */
    private Product getPropertyProduct(int pid) {
        for (Product p :
                products) {
            try {
                if (Integer.parseInt(PersianNumber.ChangeToEnglish(p.getId())) == pid) {
                    return p;
                }
            } catch (Exception ex) {
                try {
                    if (PersianNumber.ChangeToEnglish(p.getId()).equals(PersianNumber.ChangeToEnglish("" + pid)))
                        return p;
                } catch (Exception exx) {
                }
            }
        }
        return null;
    }
}
