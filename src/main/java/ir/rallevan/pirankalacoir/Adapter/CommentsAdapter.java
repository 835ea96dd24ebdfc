/*
 * Renders a comment thread. Each row shows the author, date and text, plus either a five-star
 * rating or, for a reply, an admin avatar and a prefixed name. Replies are nested: each row has
 * its own RecyclerView, backed by a new CommentsAdapter over that comment's getComments list.
 * Binding therefore recurses as deep as the data goes. The rating is drawn by a switch that gives
 * the first N stars the primary colour and the rest the star colour.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.Comment;
import ir.rallevan.pirankalacoir.R;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyViewHolder> {
    /**
     * Kept by reference; for a nested adapter this is the parent comment's own reply list.
     */
    private List<Comment> myComments;
    public Context context;

    public CommentsAdapter(List<Comment> myComments, Context context) {
        this.myComments = myComments;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, date, txtComnt;
        ImageView starone, startwo, starthree, starfour, starfive;
        /**
         * Holds this comment's replies; it is filled only when the comment has at least one.
         */
        RecyclerView recyclerView;
        /**
         * Container for the five star views; hidden for replies so no rating is shown.
         */
        LinearLayout layStars;
        ImageView prof;

        public MyViewHolder(@NonNull View iten) {
            super(iten);
            name = iten.findViewById(R.id.name);
            date = iten.findViewById(R.id.date);
            txtComnt = iten.findViewById(R.id.lblComment);
            starone = iten.findViewById(R.id.starone);
            startwo = iten.findViewById(R.id.starwto);
            starthree = iten.findViewById(R.id.starthree);
            starfour = iten.findViewById(R.id.starfour);
            starfive = iten.findViewById(R.id.starfive);
            recyclerView = iten.findViewById(R.id.recycler);
            layStars = iten.findViewById(R.id.laystar);
            prof = iten.findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.comments, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // One typeface loaded from assets is shared by the three text views of the row.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.name.setTypeface(tf);
        holder.txtComnt.setTypeface(tf);
        holder.date.setTypeface(tf);
        final Comment detail = myComments.get(position);

        holder.txtComnt.setText(detail.getComment());
        holder.date.setText(detail.getCdate());

        // A positive cmid marks the row as a reply. A reply hides the stars, uses the admin image
        // and puts a Persian prefix before the username. Both branches set all three views because
        // rows are recycled.
        if (detail.getCmid() > 0) {
            holder.layStars.setVisibility(View.GONE);
            holder.prof.setImageDrawable(context.getResources().getDrawable(R.mipmap.admin));
            holder.name.setText("پاسخ توسط: " + detail.getUsername());
        }
        else {
            holder.layStars.setVisibility(View.VISIBLE);
            holder.prof.setImageDrawable(context.getResources().getDrawable(R.mipmap.customerss));
            holder.name.setText(detail.getUsername());
        }

        // getComments is expected to be non-null. An empty list hides the nested view. A new
        // adapter and layout manager are created on every bind, so a recycled row never shows the
        // previous comment's replies.
        if (detail.getComments().size() > 0) {
            // The same class is used for the replies, so a reply with its own replies nests one
            // level deeper.
            CommentsAdapter adapter = new CommentsAdapter(detail.getComments(), context);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }

        // Example: a star value of 3 colours starone, startwo and starthree with the primary
        // colour and the last two with the star colour. Values outside 1 to 5 match no case, so
        // the stars keep whatever filters the recycled view last had.
        switch (detail.getStar()) {
            case 1: {
                holder.starone.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.startwo.setColorFilter(context.getResources().getColor(R.color.star));
                holder.starthree.setColorFilter(context.getResources().getColor(R.color.star));
                holder.starfour.setColorFilter(context.getResources().getColor(R.color.star));
                holder.starfive.setColorFilter(context.getResources().getColor(R.color.star));
            }
            break;
            case 2: {
                holder.starone.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.startwo.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starthree.setColorFilter(context.getResources().getColor(R.color.star));
                holder.starfour.setColorFilter(context.getResources().getColor(R.color.star));
                holder.starfive.setColorFilter(context.getResources().getColor(R.color.star));
            }
            break;
            case 3: {
                holder.starone.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.startwo.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starthree.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starfour.setColorFilter(context.getResources().getColor(R.color.star));
                holder.starfive.setColorFilter(context.getResources().getColor(R.color.star));
            }
            break;
            case 4: {
                holder.starone.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.startwo.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starthree.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starfour.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starfive.setColorFilter(context.getResources().getColor(R.color.star));
            }
            break;
            case 5: {
                // Five is the top case; all five stars get the primary colour.
                holder.starone.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.startwo.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starthree.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starfour.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.starfive.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
            }
            break;
        }
    }


    @Override
    public int getItemCount() {
        return myComments.size();
    }
}
