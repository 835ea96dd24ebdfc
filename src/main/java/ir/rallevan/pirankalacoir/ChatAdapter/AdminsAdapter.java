/*
 * Lists Chat entries as picker rows showing only an avatar and a name, hiding the date,
 * last-message and seen views of the shared chats_layout row. Tapping a row writes that entry's
 * id, name and image path into static fields of ChConstants and sets its contactSelected flag. It
 * then finishes the hosting Activity, so the adapter acts as a one-shot chooser whose result is
 * left in ChConstants.
 */
package ir.rallevan.pirankalacoir.ChatAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.ChatModel.ChConstants;
import ir.rallevan.pirankalacoir.ChatModel.Chat;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;

import java.util.List;

public class AdminsAdapter extends RecyclerView.Adapter<AdminsAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so binding and getItemCount read the caller's list directly.
     */
    private List<Chat> myChats;
    /**
     * Must be an Activity: the click handler casts it to Activity to finish it, so any other
     * Context throws ClassCastException on tap.
     */
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        TextView name, last, date;
        ImageView seen;

        public MyViewHolder(View view) {
            super(view);
            seen=view.findViewById(R.id.seen);
            img=view.findViewById(R.id.img);
            name=view.findViewById(R.id.name);
            last=view.findViewById(R.id.last);
            date=view.findViewById(R.id.date);
        }
    }


    public AdminsAdapter(List<Chat> myList, Context context) {
        this.myChats = myList;
        this.context = context;
    }

    @Override
    public AdminsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.chats_layout, parent, false);

        return new AdminsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdminsAdapter.MyViewHolder holder, final int position) {

        final Chat detail = myChats.get(position);

        try {
            // The image path is appended to ChatAPIClient.FILES_URL; a failed load shows
            // R.mipmap.man, and any exception while starting the request is swallowed so the name
            // is still set.
            Glide.with(context).load(ChatAPIClient.FILES_URL+detail.getImg()).error(R.mipmap.man).into(holder.img);
        }catch (Exception e){

        }
        holder.name.setText(""+detail.getName());
        // Row views are recycled, so these three views are hidden again on every bind.
        holder.date.setVisibility(View.GONE);
        holder.last.setVisibility(View.GONE);
        holder.seen.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four fields are written before finish so they are already set when the
                // Activity closes.
                ChConstants.contactSelected=true;
                ChConstants.selctedContact=detail.getId();
                ChConstants.name=detail.getName();
                ChConstants.avatar=detail.getImg();
                ((Activity)context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return myChats.size();
    }
}
