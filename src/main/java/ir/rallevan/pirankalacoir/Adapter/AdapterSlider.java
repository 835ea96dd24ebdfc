/*
 * Binds a list of Slider banners into RecyclerView cards. Each card shows an image loaded by Glide
 * from the base URL plus the item's "img" metadata, and can also show a countdown text driven by a
 * CountDownTimer kept on the view holder. onBindViewHolder styles the card, stops any timer left
 * on a reused holder, and scans the item's tag/value metadata for the image, id and timer. It then
 * installs a click listener whose action depends on the item's type string. onViewRecycled also
 * cancels the holder's timer, so a timer is stopped whenever its holder is rebound or recycled,
 * and link clicks call GetViews, which sends a background request and ignores its result.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityBrowser;
import ir.rallevan.pirankalacoir.ActivityPlayVideo;
import ir.rallevan.pirankalacoir.ActivityProByCates;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Slider;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.StoreActivity;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterSlider extends RecyclerView.Adapter<AdapterSlider.MyViewHolder> {
    private List<Slider> mySlider;
    public Context context;
    /**
     * When true, cards are drawn flat with no corner radius and no margins, and each item's
     * isCircling flag is not consulted.
     */
    private boolean isInVitrin;
    public AdapterSlider(List<Slider> mySlider, Context context, boolean isInVitrin) {
        this.mySlider = mySlider;
        this.context = context;
        this.isInVitrin=isInVitrin;
    }

    @Override
    public  MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.lay_slider, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Slider detail = mySlider.get(position);
        if(isInVitrin){
            holder.card.setRadius(0);
            ViewGroup.MarginLayoutParams  params= (ViewGroup.MarginLayoutParams) holder.card.getLayoutParams();
            params.setMargins(0,0,0,0);
            holder.card.requestLayout();
        }else{
            // Circling items get a transparent, flat card so only the image shows; the others get
            // a rounded card with a radius of 16 pixels, raised by elevation.
            if(detail.isCircling()){
                holder.card.setRadius(0);
                holder.card.setCardElevation(0);
                holder.card.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }else{
                holder.card.setRadius(16);
                holder.card.setCardElevation(4.4f);
                holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorTitleInvert));
            }
            // Margins are in pixels. Both branches set them explicitly because a recycled holder
            // may still carry the layout from the other branch.
            ViewGroup.MarginLayoutParams  params= (ViewGroup.MarginLayoutParams) holder.card.getLayoutParams();
            params.setMargins(4,4,4,4);
            holder.card.requestLayout();
        }
        // The text is hidden and any earlier timer is stopped before this item's metadata is read,
        // because the holder may come from an item that had a countdown; otherwise two timers
        // could write to the same TextView.
        holder.txttimer.setVisibility(View.GONE);
        if(holder.timer!=null){
            holder.timer.cancel();
            holder.timer=null;
        }
        // count is an array because the anonymous timer can capture only effectively final locals
        // yet must change these values. count[0] starts at 0 and is replaced by the "timer" value;
        // count[1] starts at 60 so the first tick shows 59. Example: a timer value of 90 gives
        // 1:30:59 on the first tick, then 1:30:58; when the seconds drop below 0 they wrap to 59
        // and the minutes drop to 89. The fields are not zero-padded, so five seconds show as 5.
        final int[] count={0,60};
        // counts down the remaining minutes (count[0]) and seconds (count[1]), restarting itself when it runs out
        CountDownTimer timer=new CountDownTimer(1000*60*10,1*1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                count[1]--;
                if(count[1]<0){
                    count[1]=59;
                    count[0]--;
                }
                String text=count[0]/60+":"+count[0]%60+":"+count[1];
                holder.txttimer.setText(PersianNumber.ChangeToPersian(text));
            }

            @Override
            public void onFinish() {
                try {
                    // Restarting from onFinish keeps the countdown running until a later bind or
                    // onViewRecycled cancels it. Because count lives outside the timer, the
                    // display continues from where it was instead of resetting.
                    this.start();
                } catch (Exception e) {

                }
            }
        };
        String img="";
        String id="";

        // Metadata is a list of tag/value pairs, and for a repeated tag the last value wins.
        // Example: with two "img" entries, img ends up holding the second one.
        for (int i=0;i<detail.getMeta().size();i++){
            if(detail.getMeta().get(i).getTag().equals("img")){
                img=detail.getMeta().get(i).getValue();
            }
            if(detail.getMeta().get(i).getTag().equals("id")){
                id=detail.getMeta().get(i).getValue();
            }
            if(detail.getMeta().get(i).getTag().equals("timer")){
                // The value goes straight to Integer.parseInt. At 0 or below, the text stays
                // hidden and the timer is never started.
                count[0]= Integer.parseInt(detail.getMeta().get(i).getValue().toString());
                if(count[0]>0){
                    holder.txttimer.setVisibility(View.VISIBLE);
                    timer.start();
                    // Kept on the holder so the next bind or onViewRecycled can cancel it.
                    holder.timer=timer;
                }
            }
        }

        // An image path shorter than three characters hides the whole item. Any other path makes
        // the item visible again, which a reused holder needs after it was hidden.
        if(img.length()<3){
            holder.itemView.setVisibility(View.GONE);
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Copied to a final local so the click listener can read it; only the _product_ case uses
        // it.
        final String finalId = id;
        try{
            // The base URL is always prepended. A failed load shows default_products, and
            // exceptions thrown while starting the load are swallowed.
            Glide.with(context).load(userInfo.getBaseUrl()+img).error(R.mipmap.default_products).into(holder.img);
        }
        catch (Exception eii){

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkUrl = "O";
                String web="O";
                String kat1="";
                String kat2="";
                // The item's type string picks the action. A type that matches none of the cases
                // makes the click do nothing.
                switch (detail.getType()) {
                    case "_cat_":
                        // cat1 and cat2 stay 0 when their tags are absent. Their values pass
                        // through PersianNumber.ChangeToEnglish before parsing, and a parse
                        // failure jumps to the catch, which toasts the exception message and does
                        // not start the activity.
                        int cat1=0,cat2=0;
                        try{
                            for (int a = 0; a < detail.getMeta().size(); a++) {
                                if (detail.getMeta().get(a).getTag().equals("cat1")) {
                                    cat1 = Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getMeta().get(a).getValue()));
                                }
                                if (detail.getMeta().get(a).getTag().equals("cat2")) {
                                    cat2 = Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getMeta().get(a).getValue()));
                                }
                                if (detail.getMeta().get(a).getTag().equals("kat1")) {
                                    kat1 = detail.getMeta().get(a).getValue();
                                }
                                if (detail.getMeta().get(a).getTag().equals("kat2")) {
                                    kat2 = detail.getMeta().get(a).getValue();
                                }
                            }
                            Intent intent=new Intent(context, ActivityProByCates.class);
                            // NEW_TASK lets startActivity work from a context that is not an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("kate1",cat1);
                            intent.putExtra("kate2",cat2);
                            intent.putExtra("title1",kat1);
                            intent.putExtra("title2",kat2);
                            context.startActivity(intent);
                        }
                        catch (Exception e){
                            Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                        break;
                    case "_product_":
                        // This case starts no screen. It broadcasts the product id taken from the
                        // bind-time "id" tag under the local action "getproduct", for whatever
                        // receiver is registered in this process.
                        Intent intent = new Intent("getproduct");
                        intent.putExtra("id", finalId);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        break;
                    case "_vid_":
                        try{
                            // Without a "url" tag, linkUrl stays "O" and that value is handed to
                            // the player.
                            for (int a = 0; a < detail.getMeta().size(); a++) {
                                if (detail.getMeta().get(a).getTag().equals("url")) {
                                    linkUrl = (detail.getMeta().get(a).getValue());
                                }
                            }
                            userInfo.setSeek(2);
                            Intent intent2=new Intent(context, ActivityPlayVideo.class);
                            intent2.putExtra("video",linkUrl);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        }
                        catch (Exception e){
                            Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                        break;
                    case "_app_":
                        try{
                            for (int a = 0; a < detail.getMeta().size(); a++) {
                                if (detail.getMeta().get(a).getTag().equals("url")) {
                                    linkUrl = (detail.getMeta().get(a).getValue());
                                }
                            }
                            if (linkUrl != null && linkUrl.length() > 3 && !linkUrl.contains("###")) {
                                if (!linkUrl.contains("http://") && !linkUrl.contains("https://")) {
                                    linkUrl = "http://" + linkUrl;
                                }
                                Uri uri = Uri.parse(linkUrl);
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                // GetViews runs before startActivity and only queues its request
                                // asynchronously, so the request is already on its way if the
                                // start then throws.
                                GetViews(linkUrl);
                                context.startActivity(intent1);
                            }
                        }
                        catch (Exception e){
                            Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                        break;
                    case "_store_":
                        String user = "";
                        // This id is a separate local from the bind-time id. It is parsed from the
                        // "id" tag with spaces removed and Persian digits converted, and falls
                        // back to 0 when parsing fails instead of aborting the click. The "user"
                        // value gets the same cleanup but stays a string.
                        int id = 0;

                        for (int a = 0; a < detail.getMeta().size(); a++) {
                            if (detail.getMeta().get(a).getTag().equals("id")) {
                                try {
                                    id = Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getMeta().get(a).getValue().replace(" ", "")));
                                } catch (Exception e) {
                                    id = 0;
                                }
                            } else if (detail.getMeta().get(a).getTag().equals("user")) {
                                user = ((detail.getMeta().get(a).getValue().replace(" ", "")));
                                user = PersianNumber.ChangeToEnglish(user);
                            }
                        }
                        Intent intentStore = new Intent(context, StoreActivity.class);
                        intentStore.putExtra("id", id);
                        intentStore.putExtra("user", user);
                        intentStore.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentStore);
                        break;
                    case "_site_":
                        try{
                            for(int a=0;a<detail.getMeta().size();a++){
                                if(detail.getMeta().get(a).getTag().equals("url")){
                                    web=detail.getMeta().get(a).getValue();
                                }
                            }
                            // Follows the same link rules as _app_, but opens the URL inside
                            // ActivityBrowser. The intent variable here is the one declared in the
                            // _product_ case, since all cases of a switch share one scope.
                            if (web != null && web.length() > 3 && !web.contains("###")) {
                                if (!web.contains("http://")&&!web.contains("https://")) {
                                    web = "http://" + web;
                                }
                                intent = new Intent(context, ActivityBrowser.class);
                                intent.putExtra("url", web);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                GetViews(web);
                                context.startActivity(intent);
                            }
                        }

                        catch (Exception e){
                            Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown when the holder is recycled, so it no longer updates a TextView that
        // may soon show another item.
        if(holder.timer!=null){
            holder.timer.cancel();
            holder.timer=null;
        }
    }

    @Override
    public int getItemCount() {

        return mySlider.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        CardView card;
        TextView txttimer;
        /**
         * The countdown started for the currently bound item, or null when that item has none.
         */
        CountDownTimer timer;

        public MyViewHolder(View view) {
            super(view);
            img=view.findViewById(R.id.img);
            txttimer=view.findViewById(R.id.txttimer);
            card=view.findViewById(R.id.card);


        }
    }
    /**
     * Calls APIInterface.GetViews with a random number rendered as a string and the given link.
     * Both callbacks are empty and exceptions raised while building the call are swallowed, so the
     * caller never learns the outcome.
     */
    public void GetViews(String app)
    {

        try{
            final String date= Math.random()+"";
            APIInterface apif= APIClient.GetClient().create(APIInterface.class);
            Call<Message> req=apif.GetViews(date,app);
            req.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {

                }
            });
        }
        catch (Exception e){

        }
    }

}
