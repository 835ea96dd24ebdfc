/*
 * Binds each ordered product line of an order to a row of products_ordered_lay. Each row shows the
 * item's image (loaded with Glide from the base URL plus the item's image path), name, unit price,
 * line total with the currency unit appended, product code, comment and count. The adapter only
 * reads the list it is given and keeps no selection or click state.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.MainInfo;
import ir.rallevan.pirankalacoir.Model.Ordetail;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterOrderDetail extends RecyclerView.Adapter<AdapterOrderDetail.MyViewHolder> {


    private List<Ordetail> myOrDt;
    public Context context;
    /**
     * Shared by all instances; the pattern drops grouping and keeps at most three fraction digits,
     * so 1500.25 × 3 = 4500.75 formats as "4500.75" and 1500 × 2 formats as "3000".
     */
    static DecimalFormat formatter = new DecimalFormat("#.###");
    public AdapterOrderDetail(List<Ordetail> myOrDt, Context context) {
        this.myOrDt = myOrDt;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=  LayoutInflater.from(context).inflate(R.layout.products_ordered_lay,parent,false);
        return new MyViewHolder(itemView);

    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Ordetail DetailList = myOrDt.get(position);
        Glide.with(context)
                .load(userInfo.getBaseUrl()+ DetailList.getImg())
                .error(R.mipmap.default_products)
                .into(holder.img);
        // The line total is computed here from count and price rather than read from the model.
        double dbltotal=(DetailList.getCount()*DetailList.getPrice());
        String strtotal=formatter.format(dbltotal);
        holder.total.setText(PriceDecor.progress(strtotal)+" "+ MainInfo.getUnit());

        // An empty code clears the text explicitly, so a recycled row does not keep the previous
        // item's code or label.
        if(DetailList.getCode().isEmpty())
            holder.code.setText("");
        else
            holder.code.setText("کد محصول: " + DetailList.getCode());
        holder.comment.setText(DetailList.getComment());
        holder.sharh.setText(DetailList.getPName());

        double dblprice = DetailList.getPrice();
        String strprice=formatter.format(dblprice);

        holder.pricr.setText(PriceDecor.progress(strprice));
        String str=""+DetailList.getCount();
        // Digits are converted to ASCII and the ".0" is removed, so a count that prints as "3.0"
        // shows as "3".
        str= PersianNumber.ChangeToEnglish(str).replace(".0","");
        holder.count.setText(str);

    }


    @Override
    public int getItemCount() {
        return myOrDt.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so binding does no view
     * searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    { TextView sharh,pricr,total,count,code,comment;

        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
           total=itemView.findViewById(R.id.total);
            sharh=itemView.findViewById(R.id.sharh);
            pricr=itemView.findViewById(R.id.price);
            count=itemView.findViewById(R.id.count);
            img=itemView.findViewById(R.id.img);
            code=itemView.findViewById(R.id.code);
            comment=itemView.findViewById(R.id.comment);
        }}

}
