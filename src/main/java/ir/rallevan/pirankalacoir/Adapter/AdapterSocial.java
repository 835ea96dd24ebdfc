/*
 * Shows a list of Social entries as image buttons. Each row loads the entry's social_img from the
 * base URL with Glide, falling back to noimage_found, and a tap on the row opens the entry's
 * social link with ACTION_VIEW.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.Social;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class AdapterSocial extends RecyclerView.Adapter<AdapterSocial.MyViewHolder> {
    private List<Social> mySocial;
    public Context context;
    public AdapterSocial(List<Social> mySocial, Context context) {
        this.mySocial = mySocial;
        this.context = context;
    }

    @Override
    public  MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.lay_social, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Social detail = mySocial.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String url=detail.getSociallink();
                    if(url!=null&&url.length()>3){
                        if(!url.contains("http://")&&!url.contains("https://")){
                            url="http://"+url;
                        }
                        Uri uri= Uri.parse(url);
                        Intent intent=new Intent(Intent.ACTION_VIEW,uri);

                        context.startActivity(intent);
                    }
                }
                catch (Exception e){
                    Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
        try{
            // Exceptions from starting the Glide load are swallowed, so the row keeps its click
            // handling even without an image.
            Glide.with(context).load(userInfo.getBaseUrl()+detail.getSocial_img()).error(R.mipmap.noimage_found).into(holder.image);
        }
        catch (Exception e23){


        }

    }

    @Override
    public int getItemCount() {
        return mySocial.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageremove;
        ImageView image;
        public MyViewHolder(View view) {
            super(view);
            // Only the image view is looked up, because the click listener sits on the whole row.
            image = (ImageView) view.findViewById(R.id.imgBanner);



        }
    }
}
