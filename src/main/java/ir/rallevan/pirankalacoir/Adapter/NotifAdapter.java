/*
 * Shows a list of Notif items as rows built from lay_notif, with the bold-font title from
 * getMessage and the regular-font body from getNMessage. The list and the Context come from the
 * caller. Tapping a row opens ActivityMess and passes the same two strings as the "title" and
 * "message" extras.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.ActivityMess;
import ir.rallevan.pirankalacoir.Model.Notif;
import ir.rallevan.pirankalacoir.R;

import java.util.List;

public class NotifAdapter extends RecyclerView.Adapter<NotifAdapter.MyViewHolder> {

    private List<Notif> myNotif;
    public Context context;

    /**
     * The list is kept by reference, so changes the caller makes to it appear after the adapter is
     * notified.
     */
    public NotifAdapter(List<Notif> notifs, Context c) {
        this.myNotif = notifs;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_notif, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Both typefaces are loaded from the assets again each time a row is bound.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "iransansebold.ttf");
        holder.title.setTypeface(bold);
        holder.message.setTypeface(face);

        // Final so the click listener keeps the item that was bound to this row.
        final Notif detail = myNotif.get(position);
        holder.title.setText(detail.getMessage());
        holder.message.setText(detail.getNMessage());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityMess.class);
                // Starting an activity from a Context that is not an Activity needs this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", detail.getMessage());
                intent.putExtra("message", detail.getNMessage());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return myNotif.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title, message;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The body text goes into the view with id body, not one named message.
            title = (TextView) itemView.findViewById(R.id.title);
            message = (TextView) itemView.findViewById(R.id.body);
        }
    }
}
