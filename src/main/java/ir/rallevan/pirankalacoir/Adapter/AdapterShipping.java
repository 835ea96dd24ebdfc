/*
 * Lists shipping options by city. Tapping one stores that option's rules in the local MainDb,
 * returns the choice to the calling Activity as a result, and finishes that Activity. The stored
 * settings are: which checkout fields are required, a negated shipping id under "emer", the
 * allowed cities, the rest time, and whether a map location and a delivery time must be chosen.
 * The option's area points, dates and times are saved after these settings.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.Shipping;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.MainDb;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.util.List;

public class AdapterShipping extends RecyclerView.Adapter<AdapterShipping.MyViewHolder> {


    private List<Shipping> myShippings;
    public Context context;
    /**
     * Receives the result and is finished on selection; context is used to inflate rows and open
     * the database.
     */
    private Activity act;
    /**
     * Passed through unchanged into the result under "extra".
     */
    private double extra;
    public AdapterShipping(List<Shipping> myShippings, Context context, Activity act, double extra) {
        this.myShippings = myShippings;
        this.context=context;
        this.act=act;
        this.extra=extra;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=  LayoutInflater.from(context).inflate(R.layout.lay_shipping,parent,false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Shipping detail = myShippings.get(position);
        // Type 1 options are forced to price 0 on the model itself before the click handler reads
        // it, so the returned price is 0.0 for them.
        if(detail.getType()==1)
            detail.setPrice(0.0);
        holder.City.setText(detail.getCityname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainDb db=new MainDb(context);
                // The field list is split only when it is non-blank after removing spaces;
                // "address@phone" gives two settings, address and phone, each set to "true".
                if(detail.getRequire_fields().replace(" ","").length()>0) {

                    String[] temp = detail.getRequire_fields().split("@");
                    for (int i = 0; i < temp.length; i++) {
                        db.SetSetting(temp[i], "true");
                    }
                }
                // The id is parsed after digit conversion and stored negated, so id "12" is saved
                // as "-12"; if parsing fails, nothing is written for this key.
                try {
                    int code = Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getId()));
                    db.SetSetting("emer", PersianNumber.ChangeToEnglish("" + (code * -1)));
                }catch (Exception ex){

                }
                db.SetSetting("cities",detail.getCities().replace(" ",""));
                db.SetSetting("rest_time",""+detail.getRest_time());
                // These flags are stored as "true" or as an empty string, never as "false".
                if(detail.isMust_in_map()){
                    db.SetSetting("must_select_location","true");
                }else{
                    db.SetSetting("must_select_location","");
                }
                if(detail.isMust_date_time()){
                    db.SetSetting("must_select_time","true");
                }else{
                    db.SetSetting("must_select_time","");
                }
                // Area points, date pairs and times are handed to MainDb one entry at a time.
                for(int j=0;j<detail.getAreaPoints().size();j++) {
                    db.SavePoint(detail.getAreaPoints().get(j).getLat(), detail.getAreaPoints().get(j).getLng());
                }
                for(int l=0;l<detail.getDates().size();l++) {
                    db.SaveDate(detail.getDates().get(l).getVal1(), detail.getDates().get(l).getVal2());
                }
                for(int k=0;k<detail.getTimes().size();k++) {
                    db.SaveTime(detail.getTimes().get(k).getVal1());
                }
                // The result carries the chosen shipping id, city, price, free value, type and
                // extra for the caller to read after finish.
                Intent i = new Intent();
                i.putExtra("shippingid", Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getId())));
                i.putExtra("city",detail.getCityname());
                i.putExtra("price",detail.getPrice());
                i.putExtra("free",detail.getFree());
                i.putExtra("type",detail.getType());
                i.putExtra("extra",extra);
                act.setResult(Activity.RESULT_OK,i);
                act.finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        return myShippings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    { TextView City;

        public MyViewHolder(View itemView) {
            super(itemView);
            City=itemView.findViewById(R.id.txtcity);
        }}

}
