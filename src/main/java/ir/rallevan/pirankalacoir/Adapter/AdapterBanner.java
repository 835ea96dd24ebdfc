/*
 * Binds promotional banners to image rows and turns a tap into navigation to the product-list
 * screen for that banner. Each row loads its image from the server base URL plus the banner's
 * relative path, with a no-image placeholder if loading fails. The adapter keeps the caller's list
 * reference and reads it on every bind and count.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityProLists;
import ir.rallevan.pirankalacoir.Model.Banner;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class AdapterBanner extends RecyclerView.Adapter<AdapterBanner.MyViewHolder> {

    public Context context;
    private List<Banner> myBanner;

    public AdapterBanner(List<Banner> ourCourses , Context context) {
        myBanner = ourCourses;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v= LayoutInflater.from(context).inflate(R.layout.lay_banner,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Banner detail=myBanner.get(position);
        // Any exception while building the load is ignored, so the click listener below is still
        // set.
        try {
            Glide.with(context).load(userInfo.getBaseUrl() + detail.getBnrimg()).error(R.mipmap.noimage_found).into(holder.image);
        }catch (Exception ex){}

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ActivityProLists.class);
                // Starting an activity from a context that is not an Activity requires a new task,
                // so this flag lets any context work.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bnr",detail.getBnrId());
                // The receiving screen gets the banner id under bnr, the fixed string 103 under
                // code, and the banner title under title.
                intent.putExtra("code","103");
                intent.putExtra("title",detail.getBnrtitle());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return myBanner.size();
    }


    public class MyViewHolder  extends RecyclerView.ViewHolder{
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.imgBanner);
        }
    }

}
