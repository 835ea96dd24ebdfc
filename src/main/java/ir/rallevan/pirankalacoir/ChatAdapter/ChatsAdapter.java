/*
 * Binds the main chat list, where each Chat row shows an avatar, name, date, last message and a
 * delivery-state icon, or collapses its content when the chat is marked deleted. A tap opens
 * ChatSingle with the chat's id, avatar, name, type and a numeric other-party id derived from
 * getAdmin. A long press does not open anything: it only sends a local broadcast with action
 * ChatClick carrying the row's position.
 */
package ir.rallevan.pirankalacoir.ChatAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.ChatModel.Chat;
import ir.rallevan.pirankalacoir.ChatSingle;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;

import java.util.List;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.MyViewHolder> {
    /**
     * Held by reference; the positions used here and in the long-press broadcast are indexes into
     * this list.
     */
    private List<Chat> myChats;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        ImageView seen;
        TextView name, last, date;
        ConstraintLayout chatBack, data;

        public MyViewHolder(View view) {
            super(view);
            seen = view.findViewById(R.id.seen);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            last = view.findViewById(R.id.last);
            date = view.findViewById(R.id.date);
            chatBack = view.findViewById(R.id.chat_back);
            data = view.findViewById(R.id.data);
        }
    }


    /**
     * The context is used for inflation, Glide, resources, starting ChatSingle and the local
     * broadcast.
     */
    public ChatsAdapter(List<Chat> myList, Context context) {
        this.myChats = myList;
        this.context = context;
    }

    @Override
    public ChatsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.chats_layout, parent, false);

        return new ChatsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChatsAdapter.MyViewHolder holder, final int i) {

        final Chat detail = myChats.get(i);

        // Deleted chats stay in the list, so indexes still match myChats; only their two content
        // containers are hidden.
        if (detail.isDeleted()){

            holder.chatBack.setVisibility(View.GONE);
            holder.data.setVisibility(View.GONE);

        }else {
            // Restored on every bind because a recycled holder may last have shown a deleted chat.
            holder.chatBack.setVisibility(View.VISIBLE);
            holder.data.setVisibility(View.VISIBLE);

            try {
                // The image path is appended to ChatAPIClient.FILES_URL; a failed load falls back
                // to R.mipmap.man, and exceptions while starting the request are swallowed so the
                // text fields still bind.
                Glide.with(context).load(ChatAPIClient.FILES_URL + detail.getImg()).error(R.mipmap.man).into(holder.img);
            } catch (Exception e) {

            }
            // The string concatenation turns a null value into the literal text null instead of
            // throwing.
            holder.name.setText("" + detail.getName());
            holder.date.setText("" + detail.getDate());
            holder.last.setText("" + detail.getLast());
            // Every case sets the icon's visibility itself, so a recycled row never keeps a stale
            // tick. Any value other than 0, 1 or 2, e.g. 3 or -1, hides the icon.
            switch (detail.getSeen()) {
                case 0:  //sent
                    holder.seen.setVisibility(View.VISIBLE);
                    holder.seen.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done));
                    holder.seen.setColorFilter(context.getResources().getColor(R.color.grey_80));
                    break;
                case 1:  //seen
                    holder.seen.setVisibility(View.VISIBLE);
                    holder.seen.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done_all));
                    holder.seen.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                    break;
                case 2: //not seen
                    holder.seen.setVisibility(View.VISIBLE);
                    holder.seen.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_circle_24));
                    holder.seen.setColorFilter(context.getResources().getColor(R.color.colorAccent));
                    break;
                default:
                    holder.seen.setVisibility(View.GONE);
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ChatSingle.class);
                    // Starting an activity from a Context that is not an Activity throws without
                    // this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("chatid", detail.getId());
                    intent.putExtra("avatar", detail.getImg());
                    intent.putExtra("name", detail.getName());
                    intent.putExtra("type", detail.getType());
                    // The admin value is passed through PersianNumber.ChangeToEnglish, every dash
                    // is stripped, and the result is parsed. If that yields "-12", the extra is
                    // 12. Any leftover non-digit text, an empty result or a number beyond int
                    // range makes parseInt throw NumberFormatException during the click.
                    intent.putExtra("other", Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getAdmin()).replace("-", "")));
                    context.startActivity(intent);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The broadcast stays inside the app process and reaches only receivers
                    // registered with LocalBroadcastManager for the action ChatClick.
                    Intent in = new Intent("ChatClick");
                    //position of the long-pressed chat
                    in.putExtra("pos",i);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(in);
                    // Returning true consumes the long press, so the normal click listener does
                    // not also open the chat.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return myChats.size();
    }
}
