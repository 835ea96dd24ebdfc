/*
 * Shows a list of date-and-time slots and lets the user pick one. Each StringValue holds the raw
 * slot in val1 and the label shown in val2. The choice is stored in MainDb settings, not in the
 * adapter. A tap writes selected_date and its label, clears selected_time, and rebinds every row
 * so the chosen card is highlighted. isInBazeh decides for each row whether the slot can still be
 * picked, using the current Shamsi date and time and the rest_time setting.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.StringValue;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.MainDb;
import ir.rallevan.pirankalacoir.myClasses.MyDate;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.MyViewHolder> {
    private List<StringValue> list;
    public Context context;
    /**
     * Shared by binding, the click handler and isInBazeh; every bind reads selected_date from it
     * again.
     */
    private MainDb mainDb;

    public DatesAdapter(List<StringValue> list, Context context) {
        this.list = list;
        this.context = context;

        mainDb=new MainDb(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        CardView card;

        public MyViewHolder(@NonNull View iten) {
            super(iten);
            text = iten.findViewById(R.id.text);
            card=iten.findViewById(R.id.card);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.lay_dates, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final StringValue detail = list.get(position);
        holder.text.setText(detail.getVal2());
        // Defaults are applied first so a recycled card does not keep an earlier highlight.
        holder.text.setTextColor(context.getResources().getColor(R.color.colorBlack));
        holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorWhite));

        if (isInBazeh(detail.getVal1())) {
            holder.text.setEnabled(true);

            // The stored raw slot string is compared with this row's val1, so only an exact match
            // is highlighted.
            if(mainDb.GetSetting("selected_date").equals(detail.getVal1())) {
                holder.text.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
            else {
                holder.text.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }

            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainDb.SetSetting("selected_date",detail.getVal1());
                    mainDb.SetSetting("selected_date_shoed",detail.getVal2());
                    // The earlier time choice is cleared because it belonged to the previously
                    // chosen date.
                    mainDb.SetSetting("selected_time","");
                    notifyDataSetChanged();
                }
            });
        }
        else {
            // A disabled text view does not run its click listener, including one left over from
            // an earlier bind of this recycled row.
            holder.text.setEnabled(false);

            holder.text.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.text.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Expects a value shaped like "<date> - HH:mm ...". The date part is compared as a string with
     * MyDate.getCurrentShamsidate, which only orders correctly if both use the same zero-padded
     * layout. A later date returns true and an earlier one returns false without checking the
     * time. On the same date the slot stays open only if at least rest_time hours remain. A value
     * without " - " or with a time that is not numeric throws.
     */
    private boolean isInBazeh(String value){
        //Check with now date
        String currentDate= MyDate.getCurrentShamsidate();
        if (currentDate.compareTo(value.split(" - ")[0])<0)
            return true;
        else if (currentDate.compareTo(value.split(" - ")[0])>0)
            return false;

        //Check with time
        String valtime=value.split(" - ")[1].split(" ")[0];
        String currentTime= new SimpleDateFormat("HH:mm").format(new Date());

        int valhour=Integer.parseInt(valtime.split(":")[0]);
        int valminute=Integer.parseInt(valtime.split(":")[1]);
        int nowhour=Integer.parseInt(currentTime.split(":")[0]);
        int nowminute=Integer.parseInt(currentTime.split(":")[1]);

        // borrow an hour when the current minute is past the slot's minute
        if (nowminute>valminute) {
            nowminute -= 60;
            valhour--;
        }

        // Worked example: slot 14:30, current time 13:45. Since 45 > 30, nowminute becomes -15 and
        // valhour becomes 13, so (13-13)*60 + (30+15) = 45 minutes. The borrow leaves the total
        // the same as (14-13)*60 + (30-45).
        int totalRemaingTime=((valhour-nowhour)*60)+(valminute-nowminute);
        // Continuing the example, 45/60f is 0.75 hours. With rest_time "1" that is less, so the
        // slot is closed. rest_time is converted to English digits before it is parsed.
        if (totalRemaingTime/60f < Float.parseFloat(PersianNumber.ChangeToEnglish(mainDb.GetSetting("rest_time"))))
            return false;
        else
            return true;
    }
}
