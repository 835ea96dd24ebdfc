/*
 * Lists the payment methods and lets the user pick one. The selected flag lives on each Payment
 * model, so the choice survives rebinding and scrolling. A tap copies that method's merchant id,
 * user, password and type into the static userInfo holder, marks only the tapped entry selected
 * and redraws the list. A selected row gets a highlighted background and shows its comment if it
 * has one. Online methods show a gateway line and hide the plain name; other methods show the name
 * and an offline label.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.Payment;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterPayments extends RecyclerView.Adapter<AdapterPayments.MyViewHolder> {


    private List<Payment> mPays;
    public Context context;
    static DecimalFormat intFormatter = new DecimalFormat("#");

    public AdapterPayments(List<Payment> mPays, Context context) {
        this.mPays = mPays;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.payment_lay, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Payment detail = mPays.get(position);
        String paymentname="";
        // Both branches set the background and the comment visibility explicitly, because views
        // are recycled and would otherwise keep another row's highlight or comment.
        if(detail.isSelected()){
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimarylamLight));
            // The comment appears only on the selected row, and only when it is non-empty.
            if(detail.getComments().length()>0)
                holder.comment.setVisibility(View.VISIBLE);
            else
                holder.comment.setVisibility(View.GONE);

        }else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorTitleInvert));
            holder.comment.setVisibility(View.GONE);
        }
        holder.name.setText(detail.getPayname());
        holder.comment.setText(detail.getComments());
        // Maps the gateway type string to a logo and a display name; a type that matches no case
        // sets no image and leaves paymentname empty.
        switch (detail.getPaytype()){

            case "bsi.ir":
                holder.img.setImageResource(R.mipmap.bsilogo);
                paymentname="بانک صادرات";
                break;
            case "bankmellat.ir":
                holder.img.setImageResource(R.mipmap.mltlogo);
                paymentname="بانک ملت";
                break;
            case "zarinpal.com":
                holder.img.setImageResource(R.mipmap.zplogo);
                paymentname="زرین پال";
                break;
            case "idpay.ir":
                holder.img.setImageResource(R.mipmap.idplogo);
                paymentname="آی دی پِی";
                break;
        }




        // isIsonline returns an int; 1 means online, and any other value takes the offline branch.
        if(detail.isIsonline()==1){
            holder.layonline.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
            holder.paytype.setText( "پرداخت آنلاین توسط درگاه "+paymentname);
            holder.paytype.setText(detail.getPayname());
        } else {
            holder.layonline.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.paytype.setText("نوع پرداخت: آفلاین");
        }





        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are converted to ASCII digits before they are stored, so code that later
                // reads userInfo gets Latin numerals.
                userInfo.setMerchentid(PersianNumber.ChangeToEnglish(detail.getMerchentid()));
                userInfo.setUser(PersianNumber.ChangeToEnglish(detail.getUser()));
                userInfo.setPass(PersianNumber.ChangeToEnglish(detail.getPass()));
                userInfo.setPaymant(PersianNumber.ChangeToEnglish(detail.getPaytype()));
                // Makes the selection exclusive: entries whose id equals the tapped one are marked
                // selected and all others are cleared.
                for(int i=0;i<mPays.size();i++){
                    if(mPays.get(i).getId()==detail.getId())
                        mPays.get(i).setSelected(true);
                    else
                        mPays.get(i).setSelected(false);
                }

                // Redraws every row, so the previously selected row loses its highlight and
                // comment and the new one gains them.
                notifyDataSetChanged();


            }
        });
    }


    @Override
    public int getItemCount() {
        return mPays.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, comment,paytype;
        ImageView img;
        LinearLayout layonline;
        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtname);
            comment = itemView.findViewById(R.id.txtcomment);
            paytype = itemView.findViewById(R.id.txtpaytype);
            layonline = itemView.findViewById(R.id.layonline);
            img = itemView.findViewById(R.id.img);
        }
    }
}
