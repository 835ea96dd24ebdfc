/*
 * Renders story pages, each with a date in Persian digits, an image and two tap areas. Instead of
 * handling navigation itself, it reports each gesture by broadcasting the local action
 * "clickonstory" with an integer "action" extra. Tapping next sends 0 and tapping previus sends
 * -1. Pressing the image sends -2, and releasing it sends the story's pid, or 0 when pid is 0. The
 * receiver of these broadcasts decides what each value means.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Model.Story;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

public class AdapterStory extends RecyclerView.Adapter<AdapterStory.MyViewHolder> {
    private List<Story> myStory;
    public Context context;

    public AdapterStory(List<Story> myStory, Context context) {
        this.myStory = myStory;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.lay_story, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Story detail = myStory.get(position);
        // The font is loaded from assets again on every bind. The date's digits are converted
        // before it is displayed.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "iransans.ttf");
        holder.date.setText(PersianNumber.ChangeToPersian(detail.getDate()));
        holder.date.setTypeface(tf);
        String img=detail.getImage();
        if(!img.toLowerCase().contains("http://")&&!img.toLowerCase().contains("https://")){
            img=userInfo.getBaseUrl()+detail.getImage();
        }
        try{
            Glide.with(context).load(img).error(R.mipmap.default_products).into(holder.image);
        }
        catch (Exception sd){
        }

        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent("clickonstory");
                intent.putExtra("action",0);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        holder.previus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent("clickonstory");
                intent.putExtra("action",-1);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            }
        });
        // Returning true for ACTION_DOWN is what lets this view receive the matching ACTION_UP.
        // Other actions, including ACTION_MOVE and ACTION_CANCEL, return false and send nothing.
        holder.image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    Intent intent=new Intent("clickonstory");
                    intent.putExtra("action",-2);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    return true;
                }
                else if(event.getAction()==MotionEvent.ACTION_UP){
                    Intent intent=new Intent("clickonstory");
                    // A pid of 0 sends the same action as a tap on next, so the receiver sees the
                    // two the same way.
                    if(detail.getPid()==0){
                        intent.putExtra("action",0);
                    }
                    else{
                        intent.putExtra("action",detail.getPid());
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    return true;
                }
                return false;
            }
        });
        // This listener on the whole row shows a short toast on press and on release and consumes
        // both. Touches on the image are taken by the image's own listener first.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    Toast.makeText(context,"toch",Toast.LENGTH_SHORT).show();
                    return true;
                }
                else if(event.getAction()==MotionEvent.ACTION_UP){
                    Toast.makeText(context,"end toching",Toast.LENGTH_SHORT).show();

                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return myStory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView date;
        LinearLayout next,previus;
        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img);
            next=(LinearLayout)view.findViewById(R.id.next);
            previus=(LinearLayout)view.findViewById(R.id.previus);
            date=(TextView)view.findViewById(R.id.txtdate);
        }
    }
}
