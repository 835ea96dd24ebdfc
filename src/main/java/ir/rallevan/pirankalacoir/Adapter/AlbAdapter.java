/*
 * Draws each alb item in a RecyclerView as one image inflated from lay_album_nesh. The image
 * switches between two drawables according to the item's selected flag. There is no click
 * handling, so the adapter only displays state supplied by its list.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.alb;
import ir.rallevan.pirankalacoir.R;

import java.util.List;

public class AlbAdapter extends RecyclerView.Adapter<AlbAdapter.MyViewHolder> {
    private List<alb> myAlb;
    public Context context;

    public AlbAdapter(List<alb> myAlb, Context context){
        this.myAlb =myAlb;
        this.context =context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = LayoutInflater.from(this.context).inflate(R.layout.lay_album_nesh,parent,false);
        return (new MyViewHolder(itemview));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        alb detail =myAlb.get(position);
        // A selected value of 0 shows alnot, and any other value, such as 1 or -1, shows alyes.
        // Both branches set the image, so a recycled row never keeps its old drawable.
        if (detail.getSelected() ==0)
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.alnot));
        else
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.alyes));

    }

    @Override
    public int getItemCount() {
        return myAlb.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView img;

        public MyViewHolder(View itemView) {

            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);

        }
    }
}
