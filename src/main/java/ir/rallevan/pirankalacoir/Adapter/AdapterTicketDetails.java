/*
 * Binds a list of Tickmessage entries into chat-bubble rows for a RecyclerView. onCreateViewHolder
 * inflates lay_tickets_detail, and MyViewHolder looks up the row's views once. onBindViewHolder
 * then styles each row by message type, fills in the texts, loads an optional attachment image
 * through Glide, and sets a tap on that image to open ActivityZoomImage. The list and context come
 * in through the constructor and are only read afterwards.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityZoomImage;
import ir.rallevan.pirankalacoir.Model.Tickmessage;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class AdapterTicketDetails extends RecyclerView.Adapter<AdapterTicketDetails.MyViewHolder> {
    private List<Tickmessage> myTickets;
    public Context context;

    public AdapterTicketDetails(List<Tickmessage> myComments, Context context){
        this.myTickets =myComments;
        this.context =context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = LayoutInflater.from(this.context).inflate(R.layout.lay_tickets_detail,parent,false);

        return (new MyViewHolder(itemview));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The typeface is created from assets again on every bind and applied to all three text
        // views.
        Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "iransans.ttf");

        holder.txtComnt.setTypeface(tf);
        holder.date.setTypeface(tf);
        holder.user.setTypeface(tf);

        final Tickmessage detail =myTickets.get(position);
        // "QUESTION" messages are drawn as outgoing bubbles indented from the left, with the
        // sender line hidden. Every other type is an incoming bubble indented from the right that
        // shows the sender. Both branches set padding, background and visibility, so a recycled
        // holder never keeps the previous row's look.
        if (detail.getType().equals("QUESTION")){
            holder.chatBack.setPadding(60,0,0,0);
            holder.chatBack1.setBackground(context.getResources().getDrawable(R.drawable.chat_out));
            holder.user.setVisibility(View.GONE);
        }else{
            holder.chatBack1.setBackground(context.getResources().getDrawable(R.drawable.chat_in));
            holder.chatBack.setPadding(0,0,60,0);
            holder.user.setVisibility(View.VISIBLE);
        }
        // The sender text is filled in even when the line is hidden, so it is ready if the holder
        // is rebound as a reply.
        holder.user.setText("پاسخ توسط: "+ detail.getSender());
        holder.date.setText(detail.getDate());
        holder.txtComnt.setText(detail.getMessage());

        // An attachment counts as present only when its path is longer than five characters: "" or
        // a four-letter value hides the image, while "/a/b.jpg" shows it. The path is prefixed
        // with userInfo's base URL, and noimage_found is shown if loading fails.
        if (detail.getAttach().length() >5){
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(userInfo.getBaseUrl() +detail.getAttach())
                    .error(R.mipmap.noimage_found)
                    .into(holder.img);
        }else {
            holder.img.setVisibility(View.GONE);
        }

        // The listener is attached on every bind but can only fire while the image is visible. It
        // passes the same base-URL-prefixed path under "url" and the integer 1 under "single".
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even if context is not an Activity.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityZoomImage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", userInfo.getBaseUrl() + detail.getAttach());
                intent.putExtra("single",1);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return myTickets.size();
    }
    /**
     * Caches the row's views so each bind can update them without looking them up again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView date,txtComnt,user;
        ImageView img;
        LinearLayout chatBack, chatBack1;

        public MyViewHolder(View itemView) {

            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            txtComnt = (TextView) itemView.findViewById(R.id.lblComment);
            user = (TextView) itemView.findViewById(R.id.user);
            chatBack = (LinearLayout) itemView.findViewById(R.id.chatback);
            chatBack1 = (LinearLayout) itemView.findViewById(R.id.chatback1);
            img = (ImageView) itemView.findViewById(R.id.img);



        }
    }
}
