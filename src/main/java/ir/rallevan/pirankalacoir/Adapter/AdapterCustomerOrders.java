/*
 * Renders a customer's order history as one card per order and opens the single-order screen on
 * tap. Each card shows the order number, the date, who placed the order, a horizontal strip of its
 * item images, the final price with the currency unit from MainInfo, and the order state. The
 * strip reuses AdapterAlbumZoom with select mode off, so its images are display-only. A tap passes
 * the order's amounts, placer, locale value and state to ActivitySingelOrder as intent extras.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.ActivitySingelOrder;
import ir.rallevan.pirankalacoir.MainInfo;
import ir.rallevan.pirankalacoir.Model.CustomerOrder;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterCustomerOrders extends RecyclerView.Adapter<AdapterCustomerOrders.MyViewHolder> {

    public Context context;
    private List<CustomerOrder> myOrder;
    /**
     * The pattern # prints numbers with no grouping and no fraction digits; for example, an end
     * price of 1250000.0 becomes 1250000. The formatter is static, so it is shared by all
     * instances and used for both the card text and the price extra.
     */
    static DecimalFormat formatter = new DecimalFormat("#");

    public AdapterCustomerOrders(List<CustomerOrder> ourCourses , Context context) {
        myOrder = ourCourses;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v= LayoutInflater.from(context).inflate(R.layout.orders_lay,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CustomerOrder detail=myOrder.get(position);



        holder.orderid.setText("شماره سفارش: "+detail.getId());
        holder.date.setText(detail.getDate());

        // A positive visitor id selects the visitor label, and zero or a negative id selects the
        // registered-from label. The placer's name is appended after either label.
        if(detail.getVisitoridint()>0)
            holder.visitor.setText("ویزیتور: " );
        else
            holder.visitor.setText("ثبت از: " );
        holder.visitor.append(detail.getV_name());

        // A new layout manager and adapter are created on every bind, so a recycled card never
        // shows the previous order's images.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        holder.recyclerView.setAdapter(new AdapterAlbumZoom(detail.getImgs(),context,false));

        // The plain digit string from the formatter goes through PriceDecor before the unit is
        // appended.
        holder.price.setText(PriceDecor.progress(formatter.format(detail.getEndprice())) +" "+ MainInfo.getUnit());
        holder.state.setText(detail.getOrdstate());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ActivitySingelOrder.class);
                intent.putExtra("id",detail.getId());
                // price is sent as the formatted string, while tot and off are sent as the model
                // returns them.
                intent.putExtra("price",formatter.format(detail.getEndprice()));
                intent.putExtra("off",detail.getOff());
                intent.putExtra("tot",detail.getPrice());
                intent.putExtra("ex",detail.getExtra());
                intent.putExtra("vis",detail.getV_name());
                intent.putExtra("from",detail.getVisitorid());
                // The locale value is converted to Western digits before parsing, so a value
                // written in Persian digits still parses. A value that is not numeric makes
                // parseInt throw when the card is tapped.
                intent.putExtra("localed",Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getLocaled())));
                intent.putExtra("state",detail.getOrdstate());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }



    public class MyViewHolder  extends RecyclerView.ViewHolder{
        TextView orderid,date,price,visitor,state;
        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            orderid=itemView.findViewById(R.id.orderid);
            date=itemView.findViewById(R.id.date);
            price=itemView.findViewById(R.id.totalprice);
            visitor=itemView.findViewById(R.id.visitorname);
            state=itemView.findViewById(R.id.state);
            recyclerView=itemView.findViewById(R.id.recycler);
        }
    }
    @Override
    public int getItemCount() {
        return myOrder.size();
    }

}
