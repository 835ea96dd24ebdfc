/*
 * Shows one row per category with its name, an optional remote image and a selection marker, and
 * handles taps on the rows. A setting read once in the constructor picks one of two tap modes. In
 * the first mode the first entry is marked as selected again, and the tap either sends a local
 * "categor" broadcast or opens ActivityCateTwo for the tapped id. In the second mode the tapped id
 * becomes the selected one and the broadcast is sent. The selected flags on the list's objects are
 * the state the tap handler and binding share.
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

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityCateTwo;
import ir.rallevan.pirankalacoir.Model.HoriCate;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {
    private List<HoriCate> myCates;
    public Context context;
    /**
     * Read only in the constructor, so a later change to the setting takes effect only when a new
     * adapter is built.
     */
    private String _target;

    public CategoriesAdapter(List<HoriCate> myCates, Context context) {
        this.myCates = myCates;
        this.context = context;

        SettingDB settingDB=new SettingDB(context);
        _target=settingDB.GetSetting("kate_target");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout selected;
        ImageView img;

        public MyViewHolder(@NonNull View iten) {
            super(iten);
            name = iten.findViewById(R.id.name);
            selected = iten.findViewById(R.id.back);
            img=iten.findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.lay_onmain_category, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.name.setTypeface(tf);
        final HoriCate detail = myCates.get(position);
        // Replaces Arabic yeh (U+064A) with Persian yeh (U+06CC) and writes the result back into
        // the model, so the cleaned name is also what goes into the title extra.
        detail.setCatname(detail.getCatname().replace("\u064a", "\u06cc"));
        holder.name.setText(detail.getCatname());

        // An image path of seven characters or fewer counts as no image and the view is hidden; a
        // longer one is appended to the service base URL and loaded with Glide. Both branches set
        // the visibility because a recycled row keeps its old state.
        if (detail.getImg().length()>7) {
            Glide.with(context)
                    .load(userInfo.getBaseUrl()+detail.getImg())
                    .into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
        }
        else{
            holder.img.setVisibility(View.GONE);
        }
        if (detail.getSelected())
            holder.selected.setVisibility(View.VISIBLE);
        else
            holder.selected.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an item that is already selected does nothing.
                if (!detail.getSelected()) {

                    // Stays 0 when the id is not an integer, which sends the tap down the
                    // broadcast path below.
                    int kateid=0;
                    try{
                        kateid=Integer.parseInt(detail.getId());
                    }
                    catch (Exception ex){

                    }

                    // Example in this mode: id "12" opens ActivityCateTwo with kate1 set to 12,
                    // while id "0" or "abc" gives a kateid of 0 and only the "categor" broadcast
                    // is sent.
                    if (_target.equals("true")){
                        for (int i=0;i<myCates.size();i++){
                            myCates.get(i).setSelected(false);
                        }

                        // The first entry is marked, not the tapped one. The first entry is
                        // assumed to exist, which holds whenever a row can be tapped.
                        myCates.get(0).setSelected(true);

                        notifyDataSetChanged();

                        if(kateid<=0) {
                            Intent intent = new Intent("categor");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                        else {
                            Intent intent = new Intent(context, ActivityCateTwo.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("kate1",kateid);
                            intent.putExtra("title",detail.getCatname());
                            context.startActivity(intent);
                        }
                    } else {
                        // Ids are compared as strings with equals, so every entry that has the
                        // tapped id becomes selected and all others are cleared.
                        for (int i=0;i<myCates.size();i++){
                            if (myCates.get(i).getId().equals(detail.getId()))
                                myCates.get(i).setSelected(true);
                            else
                                myCates.get(i).setSelected(false);
                        }

                        notifyDataSetChanged();

                        // This broadcast carries no extras, unlike the one sent by
                        // CategoriesTwoAdapter.
                        Intent intent = new Intent("categor");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return myCates.size();
    }
}
