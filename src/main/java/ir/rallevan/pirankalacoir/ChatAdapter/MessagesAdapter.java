/*
 * Renders a chat conversation in a RecyclerView, drawing each ChatMessage as either a sent bubble
 * or a received bubble depending on whether its sender matches the current user id. Text, image or
 * product, and voice messages each get their own layout state. The adapter does no networking or
 * playback of its own. It reports user actions and state changes to the host screen by sending
 * LocalBroadcastManager intents named "seen", "scroll", "proGet", "vcmDownload", "hidefab" and
 * "mesClick", each carrying a list position or a product id where needed. The message list it is
 * given is shared state: binding reads neighbouring entries and can rewrite an entry's text.
 */
package ir.rallevan.pirankalacoir.ChatAdapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityZoomImage;
import ir.rallevan.pirankalacoir.ChatModel.ChatMessage;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;

import java.io.File;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> {

    /**
     * Stored as passed, not copied, so changes the caller makes to the list show up on the next
     * bind; the bind logic relies on the order, reading the entry at position - 1 and scanning
     * backwards for reply targets.
     */
    private List<ChatMessage> myMes;
    public Context context;
    /**
     * Compared with each message's getUsender() to pick the sent (equal) or received (different)
     * layout and to decide whether the "new messages" label can apply.
     */
    private int userId;
    MediaPlayer vcmPlayer;
    private Handler mHandler=new Handler();

    /**
     * Holds both the sent and the received sub-layouts of one row; every bind shows one side and
     * hides the other, because a recycled holder keeps whatever visibility it had from its
     * previous message.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout laySend, layRecive, layBack;
        TextView date, newMes, sendMessage, revMessage, sendTime, recTime, sendReplay, recReplay;
        CardView crd_send_img, crd_rec_img;
        ImageView send_img, rec_img, seen, sendLiked, recLiked;
        LinearLayout lay_send_voice,lay_rec_voice;
        ImageButton sendPlay,recPlay;
        ProgressBar sendProgress,recProgress;

        public MyViewHolder(View v) {
            super(v);
            layBack = v.findViewById(R.id.lay_back);
            laySend = v.findViewById(R.id.lay_send);
            layRecive = v.findViewById(R.id.lay_recive);
            date = v.findViewById(R.id.lbl_date);
            newMes = v.findViewById(R.id.lbl_new);
            sendMessage = v.findViewById(R.id.lblSendMessage);
            revMessage = v.findViewById(R.id.lblRecMessage);
            sendTime = v.findViewById(R.id.lbl_send_time);
            recTime = v.findViewById(R.id.lbl_rec_time);
            crd_send_img = v.findViewById(R.id.card_send_img);
            crd_rec_img = v.findViewById(R.id.card_rec_img);
            send_img = v.findViewById(R.id.send_img);
            rec_img = v.findViewById(R.id.rec_img);
            seen = v.findViewById(R.id.seen);
            sendLiked = v.findViewById(R.id.send_liked);
            recLiked = v.findViewById(R.id.rec_liked);
            sendReplay = v.findViewById(R.id.lbl_send_replay);
            recReplay = v.findViewById(R.id.lbl_rec_replay);
            lay_send_voice=v.findViewById(R.id.lay_send_voice);
            lay_rec_voice=v.findViewById(R.id.lay_recive_voice);
            sendPlay=v.findViewById(R.id.send_play_voice);
            recPlay=v.findViewById(R.id.recive_play_voice);
            sendProgress=v.findViewById(R.id.send_progress_voice);
            recProgress=v.findViewById(R.id.recive_progress_voice);
        }
    }

    public MessagesAdapter(List<ChatMessage> myMes, Context context, int userId) {
        this.myMes = myMes;
        this.context = context;
        this.userId = userId;
        vcmPlayer=new MediaPlayer();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType; attachToRoot is false because
        // RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.messages_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // detail and position are final so the click listeners below can capture them; those
        // listeners report the position as it was at bind time.
        final ChatMessage detail = myMes.get(position);
        // A deleted message collapses its whole row. Later steps still set one bubble visible, but
        // with the item view GONE nothing of the row is drawn.
        if (detail.isDeleted()) {
            holder.itemView.setVisibility(View.GONE);
            holder.laySend.setVisibility(View.GONE);
            holder.layRecive.setVisibility(View.GONE);
        } else
            holder.itemView.setVisibility(View.VISIBLE);
        // Both branches set a colour so a recycled holder never keeps the grey highlight from a
        // previously flagged message.
        if (detail.isScroll())
            holder.layBack.setBackgroundColor(context.getResources().getColor(R.color.grey_trans));
        else
            holder.layBack.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
        holder.date.setText(detail.getDate());
        // The "new" label marks only the first of a run of unseen received messages. For an unseen
        // received message it shows when the message is at position 0, or the previous one is the
        // user's own, or the previous one is already seen. Example: own message at 3, then unseen
        // received at 4 and 5; position 4 gets the label and position 5 does not. Each time the
        // label is shown a "seen" broadcast is sent, so rebinding that row sends it again.
        if (detail.getUsender() == userId) {
            holder.newMes.setVisibility(View.GONE);
        } else {
            if (detail.getSeen() == 0) {
                if (position == 0) {
                    holder.newMes.setVisibility(View.VISIBLE);
                    Intent intent = new Intent("seen");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    if (myMes.get(position - 1).getUsender() == userId) {
                        holder.newMes.setVisibility(View.VISIBLE);
                        Intent intent = new Intent("seen");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    } else {
                        // The previous message is also an unseen received one, so this message is
                        // inside a run and the label belongs to an earlier row.
                        if (myMes.get(position - 1).getSeen() == 0) {
                            holder.newMes.setVisibility(View.GONE);
                        } else {
                            holder.newMes.setVisibility(View.VISIBLE);
                            Intent intent = new Intent("seen");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    }
                }
            } else {
                holder.newMes.setVisibility(View.GONE);
            }
        }
        // The date header shows on the first row and wherever the date differs from the previous
        // message's. Example: dates A, A, B give headers at positions 0 and 2 only. A position
        // above 0 always means the size is at least 2, so the inner size check holds there.
        if (position > 0) {
            if (myMes.size() > 1) {
                if (detail.getDate().equals(myMes.get(position - 1).getDate())) {
                    holder.date.setVisibility(View.GONE);
                } else
                    holder.date.setVisibility(View.VISIBLE);
            }
        } else
            holder.date.setVisibility(View.VISIBLE);
        // Sent-message branch; the received branch below mirrors it step for step using the rec*
        // views.
        if (detail.getUsender() == userId) {
            holder.laySend.setVisibility(View.VISIBLE);
            // Re-enabled here because the voice-message branch on the other side disables this
            // layout on a holder that may be reused.
            holder.laySend.setEnabled(true);
            holder.layRecive.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the like icon's space, so the bubble layout does
            // not shift when a message is liked.
            if (detail.isLiked())
                holder.sendLiked.setVisibility(View.VISIBLE);
            else
                holder.sendLiked.setVisibility(View.INVISIBLE);
            // A reply_id above zero marks a reply; the quoted text is shown and tapping it looks
            // for the original message.
            if (detail.getReply_id() > 0) {
                holder.sendReplay.setText(detail.getReplay_message());
                holder.sendReplay.setVisibility(View.VISIBLE);
                holder.sendReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Searches from this row back to index 0, including this row itself; a
                        // target placed after this position is never found. On a match a "scroll"
                        // broadcast carries the target index. Reaching index 0 without a match
                        // shows a toast saying the message was deleted.
                        for (int i = position; i >= 0; i--) {
                            if (myMes.get(i).getId() == detail.getReply_id()) {
                                Intent intent = new Intent("scroll");
                                intent.putExtra("pos", i);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                break;
                            }
                            if (i == 0) {
                                Toast.makeText(context, "پیام حذف شده است.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else
                holder.sendReplay.setVisibility(View.GONE);
            // "pho" and "pro" messages show an image card and widen the bubble to full width. The
            // voice and plain branches set it back to WRAP_CONTENT, since the same LayoutParams
            // object travels with a recycled holder.
            if (detail.getType().equals("pho")||detail.getType().equals("pro")) {
                holder.lay_send_voice.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = holder.laySend.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                holder.laySend.setLayoutParams(params);
                holder.crd_send_img.setVisibility(View.VISIBLE);
                // Product images load from userInfo.getBaseUrl() and photos from
                // ChatAPIClient.FILES_URL, with the attach path appended; Glide shows
                // default_products if loading fails.
                String url = ChatAPIClient.FILES_URL;
                if (detail.getType().equals("pro"))
                    url = userInfo.getBaseUrl();
                Glide.with(context).load(url + detail.getAttach()).error(R.mipmap.default_products).into(holder.send_img);
                holder.send_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a product image broadcasts "proGet" with the product id. Tapping
                        // a photo opens ActivityZoomImage with the full FILES_URL address;
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run when context is not an
                        // Activity.
                        if (detail.getType().equals("pro")) {
                            Intent intent = new Intent("proGet");
                            intent.putExtra("pid", detail.getProduct_id());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent(context, ActivityZoomImage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", ChatAPIClient.FILES_URL + detail.getAttach());
                            intent.putExtra("save", true);
                            intent.putExtra("single", 1);
                            context.startActivity(intent);
                        }
                    }
                });
            } else if(detail.getType().equals("vcm")){
                holder.lay_send_voice.setVisibility(View.VISIBLE);
                // The local copy of a voice message lives in the app's external cache directory.
                // Its name is the attach path with every "attachment" substring removed; for
                // example, "attachment/x.3gp" becomes cacheDir + "/x.3gp".
                String pa=context.getExternalCacheDir().getAbsolutePath()+detail.getAttach().replace("attachment","");
                // Writes the label into the shared model, so the text line set after this branch
                // shows it instead of the raw message text.
                detail.setText("پیام صوتی");
                // A missing local file shows the download icon. An existing file shows pause while
                // the model's isPlaying flag is set, and play otherwise.
                if(new File(pa).exists()) {
                    holder.sendPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_play_arrow_24));
                    if(detail.isPlaying()){
                        holder.sendPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_pause_24));
                    }else{
                        holder.sendPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_play_arrow_24));
                    }
                }
                else {
                    holder.sendPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_download_24));
                }
                // While the model is marked as downloading, the progress spinner takes the
                // button's place so the user cannot tap it again.
                if(detail.isDownloading()){
                    holder.sendProgress.setVisibility(View.VISIBLE);
                    holder.sendPlay.setVisibility(View.GONE);
                }else {
                    holder.sendProgress.setVisibility(View.GONE);
                    holder.sendPlay.setVisibility(View.VISIBLE);
                }
                // The same "vcmDownload" broadcast with this position is sent whether the icon
                // shows download, play or pause; this adapter does not tell those cases apart.
                holder.sendPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("vcmDownload");
                        intent.putExtra("pos", position);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                holder.layRecive.setEnabled(false);
                ViewGroup.LayoutParams params = holder.laySend.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                holder.laySend.setLayoutParams(params);
                holder.crd_send_img.setVisibility(View.GONE);
            }else {
                holder.lay_send_voice.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = holder.laySend.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                holder.laySend.setLayoutParams(params);
                holder.crd_send_img.setVisibility(View.GONE);
            }
            // Set after the type branch so a voice message shows the label written into detail
            // above.
            holder.sendMessage.setText(detail.getText());
            holder.sendTime.setText(detail.getTime());
            // 0 shows a grey single tick and 1 a primary-coloured double tick. Any other value
            // leaves the icon exactly as the holder's previous bind left it.
            switch (detail.getSeen()) {
                case 0:
                    holder.seen.setVisibility(View.VISIBLE);
                    holder.seen.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done));
                    holder.seen.setColorFilter(context.getResources().getColor(R.color.grey_40));
                    break;
                case 1:
                    holder.seen.setVisibility(View.VISIBLE);
                    holder.seen.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done_all));
                    holder.seen.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                    break;
            }
        } else {
            // Received-message branch: the same steps as the sent side, using the rec* views and
            // without any seen-status tick.
            holder.laySend.setVisibility(View.GONE);
            holder.layRecive.setEnabled(true);
            holder.layRecive.setVisibility(View.VISIBLE);
            if (detail.isLiked())
                holder.recLiked.setVisibility(View.VISIBLE);
            else
                holder.recLiked.setVisibility(View.INVISIBLE);
            if (detail.getReply_id() > 0) {
                holder.recReplay.setText(detail.getReplay_message());
                holder.recReplay.setVisibility(View.VISIBLE);
                holder.recReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = position; i >= 0; i--) {
                            if (myMes.get(i).getId() == detail.getReply_id()) {
                                Intent intent = new Intent("scroll");
                                intent.putExtra("pos", i);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                break;
                            }
                            if (i == 0) {
                                Toast.makeText(context, "پیام حذف شده است.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else
                holder.recReplay.setVisibility(View.GONE);
            // Same image handling as the sent side: a full-width bubble, and a base URL chosen by
            // message type.
            if ((detail.getType().equals("pho"))||detail.getType().equals("pro")) {
                holder.lay_rec_voice.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = holder.layRecive.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                holder.layRecive.setLayoutParams(params);
                holder.crd_rec_img.setVisibility(View.VISIBLE);
                String url = ChatAPIClient.FILES_URL;
                if (detail.getType().equals("pro"))
                    url = userInfo.getBaseUrl();
                Glide.with(context).load(url + detail.getAttach()).error(R.mipmap.default_products).into(holder.rec_img);
                holder.rec_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail.getType().equals("pro")) {
                            Intent intent = new Intent("proGet");
                            intent.putExtra("pid", detail.getProduct_id());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent(context, ActivityZoomImage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", ChatAPIClient.FILES_URL + detail.getAttach());
                            intent.putExtra("save", true);
                            intent.putExtra("single", 1);
                            context.startActivity(intent);
                        }
                    }
                });
            } else if(detail.getType().equals("vcm")){
                holder.lay_rec_voice.setVisibility(View.VISIBLE);
                // The same cache path rule as the sent side, so a voice file downloaded once is
                // found from either side.
                String pa=context.getExternalCacheDir().getAbsolutePath()+detail.getAttach().replace("attachment","");
                detail.setText("پیام صوتی");
                if(new File(pa).exists()) {
                    holder.recPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_play_arrow_24));
                    if(detail.isPlaying()){
                        holder.recPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_pause_24));
                    }else{
                        holder.recPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_play_arrow_24));
                    }
                }
                else {
                    holder.recPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_twotone_download_24));
                }
                if(detail.isDownloading()){
                    holder.recProgress.setVisibility(View.VISIBLE);
                    holder.recPlay.setVisibility(View.GONE);
                }else {
                    holder.recProgress.setVisibility(View.GONE);
                    holder.recPlay.setVisibility(View.VISIBLE);
                }
                holder.recPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("vcmDownload");
                        intent.putExtra("pos", position);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                // Mirrors the sent voice branch by disabling the opposite layout; the sent branch
                // turns it back on when a holder is reused.
                holder.laySend.setEnabled(false);
                ViewGroup.LayoutParams params = holder.layRecive.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                holder.layRecive.setLayoutParams(params);
                holder.crd_rec_img.setVisibility(View.GONE);
            }else{
                holder.lay_rec_voice.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = holder.layRecive.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                holder.layRecive.setLayoutParams(params);
                holder.crd_rec_img.setVisibility(View.GONE);
            }
            holder.revMessage.setText(detail.getText());
            holder.recTime.setText(detail.getTime());
        }
        // Binding the last item (position + 1 reaching the list size) sends "hidefab", so the host
        // learns when the bottom of the conversation has been drawn.
        if (position + 1 >= myMes.size()) {
            Intent intent = new Intent("hidefab");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        // Every tappable part of the row reports the same "mesClick" with this position. A view
        // with a click listener handles the tap itself, so the bubbles, texts, times and tick each
        // need the listener too, or taps on them would never reach the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        holder.laySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        holder.layRecive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        holder.layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        // The seen tick gets the same row click, so tapping the status icon behaves like tapping
        // the message.
        holder.seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        // The message text views get the same listener as the bubble, so tapping the text acts
        // like tapping the row.
        holder.sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        holder.revMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        // The time labels are covered as well, so a tap anywhere in the bubble sends the same row
        // click.
        holder.sendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        holder.recTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mesClick");
                intent.putExtra("pos", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myMes.size();
    }

}
