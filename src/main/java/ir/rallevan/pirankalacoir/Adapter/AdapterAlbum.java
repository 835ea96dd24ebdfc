/*
 * Shows album images as a list of image tiles, each loaded from the server base URL joined to the
 * item's relative image path. A tap on any tile opens the zoom screen with the whole album, and no
 * tapped position is passed. The adapter keeps the caller's list reference, so the caller's later
 * changes appear after a notify call.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityZoomImage;
import ir.rallevan.pirankalacoir.Model.PAlbum;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

public class AdapterAlbum extends RecyclerView.Adapter<AdapterAlbum.MyViewHolder> {

    public Context context;
    private List<PAlbum> myAlbum;


    public AdapterAlbum( List<PAlbum> ourCourses , Context context) {
        myAlbum = ourCourses;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v= LayoutInflater.from(context).inflate(R.layout.lay_album,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PAlbum detail=myAlbum.get(position);
        try {
            // A failed load shows the default product icon. Any exception thrown while building
            // the request is swallowed, so the click listener below is still attached.
            Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.default_products).into(holder.image);
        }catch (Exception ex){}

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The whole list goes into the bundle, so the cast requires the backing list to be
                // an ArrayList whose PAlbum items are Parcelable.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myAlbum);
                Intent intent=new Intent(context, ActivityZoomImage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                // Starts the zoom screen and then swaps in the scale-up and fade-out pair. The
                // cast that follows requires the adapter's context to be an Activity.
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.anim_scaleup, R.anim.anim_fadeout1);

            }
        });

    }



    public class MyViewHolder  extends RecyclerView.ViewHolder{
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.imgalbm);
        }
    }
    @Override
    public int getItemCount() {
        return myAlbum.size();
    }

}
