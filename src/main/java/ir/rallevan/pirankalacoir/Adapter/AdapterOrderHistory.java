/*
 * Shows a list of order history entries, each a date and a comment on a CardView. The first entry
 * gets a dark background with white text. The remaining entries alternate between two light
 * backgrounds with black text, chosen by position parity. Rows are not clickable, and the list is
 * only read.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.OrderHistory;
import ir.rallevan.pirankalacoir.R;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.MyViewHolder> {


    private List<OrderHistory> mList;
    public Context context;
    static DecimalFormat intFormatter = new DecimalFormat("#");
    public AdapterOrderHistory(List<OrderHistory> mList, Context context) {
        this.mList = mList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=  LayoutInflater.from(context).inflate(R.layout.order_history_lay,parent,false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OrderHistory Details = mList.get(position);
        // Row 0 is always the highlighted one; after it, even positions (2, 4, ...) use one light
        // colour and odd positions (1, 3, ...) the other.
        if(position==0){
            holder.lay_back.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.comment.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.date.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else if(position%2==0){
            holder.lay_back.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimarylapLight));
            holder.comment.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.date.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }else{
            holder.lay_back.setCardBackgroundColor(context.getResources().getColor(R.color.colorTitleInvert));
            holder.comment.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.date.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        // The date text is shown exactly as the model supplies it, with no parsing or formatting.
        holder.date.setText(Details.getInsert_date());
        holder.comment.setText(Details.getComment());

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    { TextView date,comment;
        CardView lay_back;
        public MyViewHolder(View itemView) {
            super(itemView);
            date=itemView.findViewById(R.id.txtdate);
            comment=itemView.findViewById(R.id.txtcomment);
            lay_back=itemView.findViewById(R.id.lay_back);
        }}

}
