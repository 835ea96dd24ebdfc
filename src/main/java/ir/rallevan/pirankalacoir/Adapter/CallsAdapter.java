/*
 * Lists support phone numbers, one row per SupportCall, and opens the phone dialer when a row is
 * tapped. Each bind shows the number with Persian digits after a Persian label. The tap handler
 * turns the same number back into English digits to build the tel: URI.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.SupportCall;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.util.List;

public class CallsAdapter extends RecyclerView.Adapter<CallsAdapter.MyViewHolder> {
    /**
     * Kept by reference, so binding and getItemCount read the caller's list directly; the caller
     * must call a notify method after changing it.
     */
    private List<SupportCall> myCalls;
    public Context context;

    public CallsAdapter(List<SupportCall> myCalls, Context context) {
        this.myCalls = myCalls;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(@NonNull View iten) {
            super(iten);
            name = iten.findViewById(R.id.txtname);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.lay_calls, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.name.setTypeface(tf);
        final SupportCall detail = myCalls.get(position);
        holder.name.setText("تماس با: " + PersianNumber.ChangeToPersian(detail.getPhone()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // Needed because the stored Context may not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A tel: URI needs ASCII digits, so the Persian digits shown on screen are
                // converted back. ACTION_DIAL only fills in the dialer and does not place the
                // call.
                callIntent.setData(Uri.parse("tel:"+PersianNumber.ChangeToEnglish(detail.getPhone())));
                context.startActivity(callIntent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return myCalls.size();
    }
}
