/*
 * Binds a list of feed entries to rows that show an HTML-rendered title, an optional location line
 * and an image loaded with Glide. Each entry's click value picks the image source: "person"
 * entries load from the chat files URL with a gender-based placeholder, and all others load from
 * the base URL with a product placeholder. Only rows whose click value is "product" react to taps;
 * they open the product screen with the entry's fields passed as intent extras. The adapter keeps
 * its own copy of the list and records the last bound position in current.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityProSingle;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.MyViewHolder> {
    public Context context;

    static DecimalFormat formatter = new DecimalFormat("#.##");
    static DecimalFormat floatFormatter = new DecimalFormat("#.##");
    static DecimalFormat intFormatter = new DecimalFormat("#");
    /**
     * Adapter position of the most recently bound row, read through getCurrent. With recycling,
     * this is whichever row RecyclerView bound last, not necessarily the row on screen.
     */
    private int current=0;
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title,loc;
        ImageView img;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title=(TextView) itemView.findViewById(R.id.title);
            loc=(TextView) itemView.findViewById(R.id.location);
            img=(ImageView) itemView.findViewById(R.id.img);


        }
    }
    /**
     * Owned by the adapter because the constructor copies into a fresh list, so later edits to the
     * caller's list are not seen here.
     */
    private List<Product>myProcucts;
    public FeedAdapter(List<Product>list, Context context){
        this.myProcucts=new ArrayList<>();
        // copies the given items into the adapter's own list
        this.myProcucts.addAll(list);
        this.context=context;
    }

    public int getCurrent() {
        return current;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.feed_layout,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Product detail=myProcucts.get(position);
        current=holder.getAdapterPosition();
        // From API 24 the flagged overload of Html.fromHtml is used, since older releases only
        // have the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            holder.title.setText(Html.fromHtml(detail.getTitle(), Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        }else {
            holder.title.setText(Html.fromHtml(detail.getTitle()), TextView.BufferType.SPANNABLE);
        }
        holder.loc.setText(detail.getLoc());
        // Spaces are stripped before the length test, so a location of "   " counts as empty and
        // is hidden. The VISIBLE branch is needed because a recycled holder may still be GONE from
        // an earlier row.
        if(detail.getLoc().replace(" ","").length()<1){
            holder.loc.setVisibility(View.GONE);
        }else{
            holder.loc.setVisibility(View.VISIBLE);
        }
        if(detail.getClick().equals("person")){
            // Fallback icon for when the person image fails to load: women when userInfo reports
            // sex 1, otherwise man.
            int id=R.mipmap.man;
            if(userInfo.getSex()==1)
                id=R.mipmap.women;
            Glide.with(context).load(ChatAPIClient.FILES_URL+detail.getImg()).error(id).into(holder.img);
        }else{
            Glide.with(context).load(userInfo.getBaseUrl()+detail.getImg()).error(R.mipmap.default_products).into(holder.img);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detail.getClick().equals("product")){
                    Intent intent = new Intent(context, ActivityProSingle.class);
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires the new-task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", detail.getId());
                    intent.putExtra("name", detail.getPName());
                    intent.putExtra("price", detail.getPrice());
                    intent.putExtra("consumer", detail.getConsumer());
                    // The final price is price minus discount; for example, 1000 and 150 give 850.
                    intent.putExtra("endprice", (detail.getPrice() - detail.getOff()));
                    intent.putExtra("img", detail.getImg());
                    // The discount is sent as text with a trailing ".0" or its Persian-digit form
                    // removed, so 15.0 becomes "15".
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
            }
        });

    }

    @Override
    public int getItemCount() {
        return myProcucts.size();
    }
}
