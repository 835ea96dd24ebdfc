/*
 * Lists album images, each with a selection overlay, and in select mode lets the user pick one
 * image. Binding hides rows with an empty image path and shows the overlay only for a selected
 * item while select mode is on. In select mode, a tap marks only the items with a matching id as
 * selected in the shared list. It then sends the chosen image path through a local broadcast named
 * changeimage and rebinds every row so the overlays follow the new choice. With select mode off,
 * as AdapterCustomerOrders uses it, taps do nothing.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.PAlbum;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class AdapterAlbumZoom extends RecyclerView.Adapter<AdapterAlbumZoom.MyViewHolder> {

    public Context context;
    private List<PAlbum> myAlbum;
    /**
     * Fixed at construction; it controls both whether the overlay can show and whether taps are
     * handled.
     */
    private boolean select_mode;

    public AdapterAlbumZoom(List<PAlbum> ourCourses , Context context, boolean _select_mode) {
        myAlbum = ourCourses;
        this.context=context;
        select_mode = _select_mode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v= LayoutInflater.from(context).inflate(R.layout.lay_album_zoom,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PAlbum detail=myAlbum.get(position);
        // Both branches set visibility because a recycled holder keeps the state of its previous
        // item.
        if(detail.getImg().isEmpty()){
            holder.itemView.setVisibility(View.GONE);
        }
            else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Selection flags live on the PAlbum objects themselves, so they survive scrolling and are
        // seen by whoever owns the list.
        if(detail.isSelecte() && select_mode)
            holder.bac.setVisibility(View.VISIBLE);
        else
            holder.bac.setVisibility(View.GONE);

        Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.default_products).into(holder.image);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!select_mode)
                    return;

                Intent intent=new Intent("changeimage");
                intent.putExtra("img",detail.getImg());


                // Matches by id rather than by position, so every item sharing the tapped id
                // becomes selected and all others are cleared. getId must not return null.
                for (int x=0;x<myAlbum.size();x++){
                    if(myAlbum.get(x).getId().equals(detail.getId()))
                        myAlbum.get(x).setSelecte(true);
                    else
                        myAlbum.get(x).setSelecte(false);
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // A full refresh is used because the previously selected row may be anywhere in
                // the list.
                notifyDataSetChanged();
            }
        });


    }



    public class MyViewHolder  extends RecyclerView.ViewHolder{
        ImageView image;
        ConstraintLayout bac;

        public MyViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.myZoomageView);
            bac=itemView.findViewById(R.id.bac);
        }
    }
    @Override
    public int getItemCount() {
        return myAlbum.size();
    }

}
