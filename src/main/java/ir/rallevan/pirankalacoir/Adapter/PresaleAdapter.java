/*
 * Shows presale campaigns as coloured cards, each with a name, an image and a count of days. The
 * image is loaded by Glide from the service base URL joined with the item's image path. Each card
 * takes its colours from the item's own colour strings and falls back to app colour resources if
 * those don't parse. A started campaign's card shows the days until it ends and opens
 * PresaleProductsActivity with its id, name and both colours. A campaign that has not started
 * shows the days until it starts and only displays a message when tapped.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.Presale;
import ir.rallevan.pirankalacoir.PresaleProductsActivity;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

public class PresaleAdapter extends RecyclerView.Adapter<PresaleAdapter.MyViewHolder> {

    private final List<Presale> presales;
    public Context context;
    static DecimalFormat floatFormatter = new DecimalFormat("#.##");
    static DecimalFormat intFormatter = new DecimalFormat("#");

    /**
     * The list is shared by reference with the caller.
     */
    public PresaleAdapter(List<Presale> presales, Context context) {
        this.presales = presales;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_presale, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        final Presale detail = presales.get(position);
        holder.info.setText(detail.getName());
        int backColor = 0;
        int foreColor = 0;
        // The two colours are parsed together. If either one fails, both are replaced by the
        // defaults, so a valid back colour with a bad fore colour still ends up as white on the
        // default dark text colour.
        try {
            backColor = Color.parseColor(detail.getBackcolor());
            foreColor = Color.parseColor(detail.getForecolor());
        } catch (Exception e) {
            backColor = context.getResources().getColor(R.color.colorWhite);
            foreColor = context.getResources().getColor(R.color.colorBlackLight);
        }

        holder.main.setCardBackgroundColor(backColor);
        holder.info.setTextColor(foreColor);
        holder.end_start_time.setTextColor(foreColor);
        // Tinting compound drawables on a TextView needs API 23 (M). On older devices the icon
        // keeps its own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            holder.end_start_time.setCompoundDrawableTintList(ColorStateList.valueOf(foreColor));

        // If the load fails, the card shows the noimage placeholder.
        Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.noimage).into(holder.img);

        // Both branches show a day count with a text suffix. Which field is used depends on
        // isIs_started.
        if (detail.isIs_started())
            holder.end_start_time.setText(detail.getDays_to_end() + " روز تا پایان");
        else
            holder.end_start_time.setText(detail.getDays_to_start() + " روز تا شروع");

        // Copies are needed because backColor and foreColor are reassigned in the catch, and the
        // anonymous listener can capture only effectively final locals.
        int finalBackColor = backColor;
        int finalForeColor = foreColor;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card's resolved colours are passed as ints under "back-color" and
                // "fore-color", so the products screen can match this card.
                if (detail.isIs_started())
                    context.startActivity(new Intent(context, PresaleProductsActivity.class)
                            .putExtra("id", detail.getId())
                            .putExtra("name", detail.getName())
                            .putExtra("back-color", finalBackColor)
                            .putExtra("fore-color", finalForeColor));
                else
                    Globals.ShowMessage((Activity) context, "این طرح هنوز شروع نشده است.",
                            2, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presales.size();
    }


    /**
     * A static holder, so it keeps no reference to the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView info;
        TextView end_start_time;
        ImageView img;
        CardView main;

        public MyViewHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.info);
            end_start_time = (TextView) itemView.findViewById(R.id.end_start_time);
            img = (ImageView) itemView.findViewById(R.id.img);
            main = (CardView) itemView.findViewById(R.id.main);
        }
    }
}
