/*
 * Shows first-level categories as rows with a name and an image, choosing a showcase or a plain
 * layout based on isOnVitrin. Binding normalises the name on the model itself and loads the image
 * from the base URL with Glide. Tapping a row opens ActivityCateTwo with the category id as an
 * int, along with its name and image.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityCateTwo;
import ir.rallevan.pirankalacoir.Model.Catgoryone;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class KateOneAdapter extends RecyclerView.Adapter<KateOneAdapter.MyViewHolder> {
public Context context;
/**
 * Read in onCreateViewHolder, so it must be set before rows are created. Changing it later only
 * affects newly created holders.
 */
public boolean isOnVitrin=false;
public class MyViewHolder extends RecyclerView.ViewHolder{
    TextView name;
    ImageView img;
    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        name=(TextView) itemView.findViewById(R.id.txtname);
        img=(ImageView)itemView.findViewById(R.id.img);
    }
}

private List<Catgoryone>myCates;

    public KateOneAdapter(List<Catgoryone>myCates, Context context){
        this.myCates=myCates;
        this.context=context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(isOnVitrin) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_cat_vitrin, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.lay_cat_act, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The font is loaded from assets on every bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.name.setTypeface(typeface);
        final Catgoryone detail=myCates.get(position);
        // Arabic yeh to Persian yeh
        detail.setCatname(detail.getCatname().replace("\u064a","\u06cc"));
        holder.name.setText(detail.getCatname());

        Glide.with(context).load(userInfo.getBaseUrl()+detail.getImg()).into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent(context, ActivityCateTwo.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The id may hold Persian digits, so they are converted before parsing; an id
                    // that still is not numeric makes parseInt throw.
                    intent.putExtra("kate1", Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getId())));
                    intent.putExtra("title", detail.getCatname());
                    intent.putExtra("img",detail.getImg());
                    context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return myCates.size();
    }
}
