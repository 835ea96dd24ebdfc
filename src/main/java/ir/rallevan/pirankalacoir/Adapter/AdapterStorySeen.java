/*
 * Draws one progress segment per story and marks each as seen or not seen through its background
 * drawable. For the item flagged current, it plays a seven-second animation that widens the
 * segment from zero to full width. When that animation ends, it broadcasts "clickonstory" with
 * action 0, the same message AdapterStory sends for a tap on next.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.StorySeen;
import ir.rallevan.pirankalacoir.R;

import java.util.List;

public class AdapterStorySeen extends RecyclerView.Adapter<AdapterStorySeen.MyViewHolder> {
    private List<StorySeen> myStory;
    public Context context;


    public AdapterStorySeen(List<StorySeen> myStory, Context context) {
        this.myStory = myStory;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.lay_story_seen, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StorySeen detail = myStory.get(position);
        // Scales X from 0 to 1 while Y stays at 1. The pivot is the right edge (1.0 of its own
        // width) and the vertical middle, so the segment fills from right to left.
        final ScaleAnimation scaleAnimation=new ScaleAnimation(0.0f,1.0f,1.0f,1.0f, Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0.5f);

        if(detail.getSeen()){
            holder.seen.setBackground(context.getResources().getDrawable(R.drawable.storyseen));
        }
        else{
            holder.seen.setBackground(context.getResources().getDrawable(R.drawable.storynotseen));
        }
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The broadcast goes out only if the item is still current when the animation
                // ends. Exceptions here are swallowed.
                try{
                    if(detail.isCurrent()){
                        Intent intent=new Intent("clickonstory");
                        intent.putExtra("action",0);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }


                }
                catch (Exception e3){

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Only the current item starts the animation. The listener is attached on every bind, but
        // it fires only for an animation that was started.
        if(detail.isCurrent()){
            scaleAnimation.setDuration(7000);
            holder.seen.startAnimation(scaleAnimation);
        }

    }

    @Override
    public int getItemCount() {
        return myStory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout seen;
        public MyViewHolder(View view) {
            super(view);
            seen=(LinearLayout)view.findViewById(R.id.seen);
        }
    }
}
