/*
 * Shows the user's uploaded documents with their type label, upload date and review status. Status
 * 0 shows as pending in orange. Status 1 shows as approved with its access date in green, and any
 * other value shows as rejected with its access date in red. Items of type 1 are images loaded
 * from the server, and every other type shows a fixed PDF icon instead of fetching the file. The
 * rows have no click handling.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.Madrak;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class AdapterMadarek extends RecyclerView.Adapter<AdapterMadarek.MyViewHolder> {

    public Context context;
    private List<Madrak> list;


    public AdapterMadarek(List<Madrak> ourCourses, Context context) {
        list = ourCourses;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v= LayoutInflater.from(context).inflate(R.layout.lay_madrak,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Madrak obj=list.get(holder.getAdapterPosition());

        // getMadrak is used as an index into Globals.itemTypes, so it must lie within that array's
        // bounds or binding throws.
        holder.txt_madrak.setText(Globals.itemTypes[obj.getMadrak()]);
        holder.txt_upload_date.setText("بارگذاری: "+obj.getUpload_date());

        if (obj.getM_status()==0){
            holder.txt_status.setText("در انتظار تایید");
            // The tint is set in every branch because holders are recycled and would otherwise
            // keep the last item's color.
            holder.status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));
        }else if (obj.getM_status()==1){
            holder.txt_status.setText("تایید شده: "+obj.getAccess_date());
            holder.status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorGreen)));
        }else {
            holder.txt_status.setText("رد شده: "+obj.getAccess_date());
            holder.status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
        }
        // Only type 1 goes to the network. Both branches set the image, so a recycled view never
        // keeps an old picture.
        if (obj.getType()==1){
            Glide.with(context).load(userInfo.getBaseUrl()+obj.getFile()).error(R.mipmap.noimage).into(holder.img);
        }else {
            holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.pdf));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder  extends RecyclerView.ViewHolder{
        ImageView img;
        TextView txt_madrak,txt_status,txt_upload_date;
        ConstraintLayout status;
        public MyViewHolder(View itemView) {
            super(itemView);
            img =itemView.findViewById(R.id.img_file);
            txt_madrak=itemView.findViewById(R.id.txt_madrak);
            txt_upload_date =itemView.findViewById(R.id.txt_upload_date);
            txt_status =itemView.findViewById(R.id.txt_status);
            status =itemView.findViewById(R.id.lay_status);

        }
    }
}
