/*
 * Lists delivery time slots as cards and stores the chosen one in the MainDb setting
 * "selected_time". Each bind highlights the card whose text is contained in that stored value. A
 * tap saves the slot and calls notifyDataSetChanged so every card is drawn again with the new
 * highlight. If the stored "selected_date" is today, the tap is refused when the slot starts
 * sooner than the "rest_time" setting allows.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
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
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MainDb;
import ir.rallevan.pirankalacoir.myClasses.MyDate;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimesAdapter extends RecyclerView.Adapter<TimesAdapter.MyViewHolder> {

    private List<StringValue> list;
    public Context context;
    private MainDb mainDb;

    public TimesAdapter(List<StringValue> list, Context context) {
        this.list = list;
        this.context = context;
        this.mainDb = new MainDb(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        CardView card;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.text);
            card = (CardView) view.findViewById(R.id.card);
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.lay_times, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StringValue detail = list.get(position);

        holder.text.setText(detail.getVal1());

        // Uses contains rather than equals, so any label that is a substring of the stored value
        // is highlighted too.
        if (mainDb.GetSetting("selected_time").contains(detail.getVal1())) {
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimarylapLight));
        } else {
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time check applies only when a date is stored and it equals the current date
                // from MyDate.getCurrentShamsidate(); slots on other days are saved without
                // checks.
                if (mainDb.GetSetting("selected_date").length() > 0 && mainDb.GetSetting("selected_date").equals(MyDate.getCurrentShamsidate())) {
                    // Takes the text before the first space and expects it to be "HH:mm"; other
                    // text makes the split or the parse throw.
                    String time = detail.getVal1().split(" ")[0];
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String currentTime = sdf.format(new Date());
                    int minutesResult;
                    int hoursResult;

                    String[] timeList = time.split(":");
                    int hours = Integer.parseInt(timeList[0]);
                    int minutes = Integer.parseInt(timeList[1]);

                    String[] currentTimeList = currentTime.split(":");
                    int currentHours = Integer.parseInt(currentTimeList[0]);
                    int currentMinutes = Integer.parseInt(currentTimeList[1]);

                    // Borrows an hour when the current minutes are larger. For a 14:10 slot at
                    // 12:40, hours becomes 13 and minutes 70, giving 1 hour and 30 minutes, which
                    // is 90 minutes in total.
                    if (currentMinutes > minutes) {
                        hours--;
                        minutes += 60;
                    }

                    hoursResult = hours - currentHours;
                    minutesResult = minutes - currentMinutes;
                    int totalMinutes = (hoursResult * 60) + minutesResult;

                    // Compares the lead time in hours with "rest_time"; for example, 90 minutes is
                    // 1.5, which is refused when rest_time is 2. A slot already past gives a
                    // negative value. The cast requires context to be an Activity.
                    if (totalMinutes / 60f < Float.parseFloat(PersianNumber.ChangeToEnglish(mainDb.GetSetting("rest_time")))) {
                        Globals.ShowMessage((Activity) TimesAdapter.this.context, "امروز نمیتوانید این ساعت را انتخاب کنید. لطفا یک ساعت دیگر را برای تحویل انتخاب کنید.", 3, 1);
                        return;
                    }
                }

                // Saves the full slot label, and then all cards are bound again so only the
                // matching one stays highlighted.
                mainDb.SetSetting("selected_time", detail.getVal1());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
