/*
 * Turns a list of Vitrin_ sections into the rows of a RecyclerView, each inflated from lay_vitrin
 * and holding its own inner RecyclerView, pRec. onBindViewHolder picks a look from getType() and
 * getAll(): "html" rows show getName() as a page in a WebView, a getAll() of "FOOTER" shows
 * formatted footer text, "banner" fills pRec with an AdapterSlider, "ccat" with a KateOneAdapter
 * grid, and other types with a horizontal ProductListAdapterVertic strip. Rows are recycled, so
 * each bind sets visibility, margins and colors again. The "show all" link and the MyChrome video
 * handling cast context to Activity, so those paths need an Activity context.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.ActivityProByCates;
import ir.rallevan.pirankalacoir.ActivityProLists;
import ir.rallevan.pirankalacoir.FavoritesActivity;
import ir.rallevan.pirankalacoir.Model.Catgoryone;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Slider;
import ir.rallevan.pirankalacoir.Model.Vitrin_;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

/**
 * Keeps the list it is given rather than a copy, so positions and the item count follow that list
 * directly.
 */
public class VitrinAdapter extends RecyclerView.Adapter<VitrinAdapter.MyViewHolder> {

    /**
     * Read on every bind and every getItemCount call; a change to it shows only after the matching
     * RecyclerView notify call.
     */
    private List<Vitrin_> myVitrins;
    /**
     * Used to inflate rows, load images with Glide, build inner layout managers and start
     * activities, and cast to Activity for the "ccat" link and by MyChrome.
     */
    public Context context;


    /**
     * Finds each view of lay_vitrin once per inflated row, so binds can reuse the references; a
     * missing id leaves its field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtCopyRight;
        RecyclerView pRec;
        TextView name;
        TextView list;
        CardView ced;
        LinearLayout gotolist;
        LinearLayout layout;
        LinearLayout layppp;
        LinearLayout layfooter;
        ConstraintLayout topl;
        ConstraintLayout botl;
        ConstraintLayout linefooter;
        ImageView imgoffer;
        ImageView imgshuffle;
        TextView about;
        WebView htmlWbView;
        LinearLayout layNotHtml;
        TextView textHtml;
        public MyViewHolder(View view) {
            super(view);

            txtCopyRight = view.findViewById(R.id.txt_copy_right);
            pRec = view.findViewById(R.id.pRec);
            name = view.findViewById(R.id.name);
            list = view.findViewById(R.id.list);
            ced = view.findViewById(R.id.ced);
            gotolist=view.findViewById(R.id.gotolist);
            layout=view.findViewById(R.id.info);
            layppp=view.findViewById(R.id.layppp);
            layfooter=view.findViewById(R.id.layfooter);
            topl=view.findViewById(R.id.topline);
            botl=view.findViewById(R.id.botline);
            linefooter=view.findViewById(R.id.linefooter);
            imgoffer=view.findViewById(R.id.imgoffer);
            imgshuffle=view.findViewById(R.id.imgshuffle);
            about=view.findViewById(R.id.txtabout);
            htmlWbView=view.findViewById(R.id.webHtml);
            layNotHtml=view.findViewById(R.id.lay_notHtml);
            textHtml=view.findViewById(R.id.textHtml);
        }
    }

    public VitrinAdapter(List<Vitrin_> myVitrins, Context con) {
        this.myVitrins = myVitrins;
        this.context=con;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View dataV = LayoutInflater.from(context).inflate(R.layout.lay_vitrin, parent, false);
        return new MyViewHolder(dataV) ;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A recycled holder may still carry state from an earlier bind, such as a hidden row after
        // an empty product list or a visible title image, so these are reset first.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.layout.setVisibility(View.VISIBLE);
        holder.imgoffer.setVisibility(View.GONE);
        holder.imgshuffle.setVisibility(View.GONE);

        // Declared final because the click listener at the end captures it and reads it on each
        // click.
        final Vitrin_ det = myVitrins.get(position);

        holder.name.setText(det.getName());
        holder.list.setText(det.getAll());
        // getAll() serves as the link text, a marker ("FOOTER", "banner") and a color value; an
        // empty one hides the link, and a null one would throw here.
        if(det.getAll().isEmpty())
        {
            holder.gotolist.setVisibility(View.GONE);

        }
        else
        {
            holder.gotolist.setVisibility(View.VISIBLE);
        }

        List<Product> products = det.getProducts();
        List<Catgoryone> catgoryones = det.getCategories();


        // Compared with equals on the returned value, so a null type throws a
        // NullPointerException.
        if (det.getType().equals("html")){
            holder.htmlWbView.setVisibility(View.VISIBLE);
            holder.layNotHtml.setVisibility(View.GONE);
            // Settings are applied on every bind, since the holder may have been bound to a
            // non-html row before.
            holder.htmlWbView.getSettings().setJavaScriptEnabled(true);
            holder.htmlWbView.getSettings().setSupportZoom(true);
            holder.htmlWbView.getSettings().setDomStorageEnabled(true);
            holder.htmlWbView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            holder.htmlWbView.setWebChromeClient(new MyChrome());

            // getName() is put into the body as raw markup, inside a page that sets the iransans
            // font from the app assets at 14px.
            String text = "<html><head>"
                    + "<style type=\"text/css\">@font-face {font-family: iransans; src: url('file:///android_asset/fonts/iransans.ttf');}body {font-family: 'iransans'; font-size:14px;}"
                    + "</style></head>"
                    + "<body>"
                    + det.getName()
                    + "</body></html>";

            holder.htmlWbView.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);

        }else {
            // textHtml is hidden here, and the html branch never changes it.
            holder.textHtml.setVisibility(View.GONE);
            holder.htmlWbView.setVisibility(View.GONE);
            holder.layNotHtml.setVisibility(View.VISIBLE);


            // A getAll() of "FOOTER" marks the footer row; its getName() holds HTML shown as
            // formatted text in about.
            if(det.getAll().equals("FOOTER")){
                String ss=det.getName();
                // Html.fromHtml with a mode flag exists only from API 24, so older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.about.setText(Html.fromHtml(ss, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.about.setText(Html.fromHtml(ss));
                }

                holder.linefooter.setVisibility(View.VISIBLE);
                holder.layfooter.setVisibility(View.VISIBLE);
                holder.layppp.setVisibility(View.GONE);
                holder.layout.setVisibility(View.GONE);
                holder.txtCopyRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from starting the view intent, for example when no app can
                        // open the link, is caught and the tap does nothing.
                        try
                        {
                            Uri uri = Uri.parse("https://vendor.example");
                            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));

                        }catch (Exception e){
                        }
                    }
                });
                // the footer row has no "show all" link
                return;

            }else {
                holder.layfooter.setVisibility(View.GONE);
                holder.linefooter.setVisibility(View.GONE);
                holder.layppp.setVisibility(View.VISIBLE);
                holder.layout.setVisibility(View.VISIBLE);


                // Banner rows drop the title bar and card look and show only the slider list on a
                // grey card.
                if (det.getAll().equals("banner")) {
                    if (holder.ced.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams pLayoutParams = (ViewGroup.MarginLayoutParams) holder.ced.getLayoutParams();
                        // setMargins takes pixels, so these are 10 pixels, not dp.
                        pLayoutParams.setMargins(0, 10, 0, 10);
                        holder.ced.requestLayout();
                    }
                    holder.layout.setVisibility(View.GONE);
                    holder.topl.setVisibility(View.GONE);
                    holder.botl.setVisibility(View.GONE);
                    holder.ced.setCardBackgroundColor(context.getResources().getColor(R.color.grey_5));
                    holder.layppp.setBackgroundColor(Color.parseColor("#00ffffff"));
                    holder.ced.setCardElevation(0);

                    List<Slider> slider=det.getSlider();

                    // getName() holds the column count here: it goes through
                    // PersianNumber.ChangeToEnglish and is parsed. "3" gives a 3-column grid, "-2"
                    // gives 2 columns with reverse set, and "0" or non-numeric text gives a
                    // horizontal list.
                    int gridcol=0;
                    try {
                        gridcol=Integer.parseInt(PersianNumber.ChangeToEnglish(det.getName()));
                    }catch (Exception e){
                        gridcol=0;
                    }
                    boolean reverse = false;
                    if(gridcol<0){
                        reverse = true;
                        gridcol=gridcol * -1;
                    }else {
                        reverse = false;
                    }
                    // Only the sign of the parsed value reaches the adapter, as the reverse flag.
                    AdapterSlider PromotionAdapter = new AdapterSlider(slider,context,reverse);
                    if(gridcol>0){
                        holder.pRec.setLayoutManager( new GridLayoutManager(context,gridcol));
                    }else {
                        holder.pRec.setLayoutManager( new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    }
                    holder.pRec.setAdapter(PromotionAdapter);
                    // Overrides the visibility chosen from getAll() above, since a banner's
                    // getAll() is the "banner" marker, not link text.
                    holder.gotolist.setVisibility(View.GONE);
                } else {
                    // pbox and pshf rows give pRec side margins, so a recycled holder is set back
                    // to zero before use.
                    if (holder.pRec.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams pLayoutParams = (ViewGroup.MarginLayoutParams) holder.pRec.getLayoutParams();
                        pLayoutParams.setMargins(0, 0, 0, 0);
                        holder.pRec.requestLayout();
                    }
                    if (holder.ced.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams pLayoutParams = (ViewGroup.MarginLayoutParams) holder.ced.getLayoutParams();
                        pLayoutParams.setMargins(0, 10, 0, 10);
                        holder.ced.requestLayout();
                    }
                    holder.ced.setCardElevation(10);
                    holder.topl.setVisibility(View.VISIBLE);
                    holder.botl.setVisibility(View.VISIBLE);
                    holder.ced.setCardBackgroundColor(context.getResources().getColor(android.R.color.white));
                    holder.layout.setVisibility(View.VISIBLE);
                    // Category rows use a grid of getGrid() columns, or 3 when getGrid() is zero
                    // or negative; a grid of 4 gives 4 columns, 0 gives 3.
                    if (det.getType().equals("ccat")) {
                        int gridcol=0;
                        if (det.getGrid()>0){
                            gridcol=det.getGrid();
                        }else {
                            gridcol=3;
                        }
                        holder.pRec.setLayoutManager( new GridLayoutManager(context,gridcol));
                        KateOneAdapter adapter=new KateOneAdapter(catgoryones,context);
                        // isOnVitrin is set before setAdapter, so the flag is already set when the
                        // grid first binds its items.
                        adapter.isOnVitrin=true;
                        holder.pRec.setAdapter(adapter);
                    } else {
                    if (det.getType().equals("pbox")) {
                        // A "#image" marker in getName() means the rest of the name is an image
                        // path under userInfo.getBaseUrl(); a name of "#image/a.png" loads base
                        // URL plus "/a.png". The rest must be longer than one character, else no
                        // load starts, and a failed load shows offertitle.
                        if (det.getName().contains("#image")) {
                            if(det.getName().replace("#image","").length()>1) {
                                Glide.with(context).load(userInfo.getBaseUrl() + det.getName().replace("#image", "")).error(R.mipmap.offertitle).into(holder.imgoffer);
                            }

                            if (holder.pRec.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams pLayoutParams = (ViewGroup.MarginLayoutParams) holder.pRec.getLayoutParams();
                                // Left, top and bottom margins of 6 pixels, with none on the
                                // right.
                                pLayoutParams.setMargins(6, 6, 0, 6);
                                holder.pRec.requestLayout();
                            }
                            try {
                                // getAll() is parsed as a color for the image and the strip; if it
                                // is not a valid color Color.parseColor throws and the catch
                                // leaves both backgrounds as they were.
                                holder.imgoffer.setBackgroundColor(Color.parseColor(det.getAll()));
                                holder.layppp.setBackgroundColor(Color.parseColor(det.getAll()));
                            } catch (Exception e) {
                            }
                            // The image takes the place of the text title bar.
                            holder.layout.setVisibility(View.GONE);
                            holder.imgoffer.setVisibility(View.VISIBLE);
                        }
                    } else
                    if (det.getType().equals("pshf")) {
                        // Same as pbox but using imgshuffle, a shuffletitle fallback image, and
                        // the 6-pixel margin on the right instead of the left.
                        if (det.getName().contains("#image")) {
                            if(det.getName().replace("#image","").length()>1) {
                                Glide.with(context).load(userInfo.getBaseUrl() + det.getName().replace("#image", "")).error(R.mipmap.shuffletitle).into(holder.imgshuffle);
                            }

                            if (holder.pRec.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams pLayoutParams = (ViewGroup.MarginLayoutParams) holder.pRec.getLayoutParams();
                                pLayoutParams.setMargins(0, 6, 6, 6);
                                holder.pRec.requestLayout();
                            }
                            try {
                                holder.imgshuffle.setBackgroundColor(Color.parseColor(det.getAll()));
                                holder.layppp.setBackgroundColor(Color.parseColor(det.getAll()));
                            } catch (Exception e) {
                            }
                            holder.layout.setVisibility(View.GONE);
                            holder.imgshuffle.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Product rows of any other type get a plain white strip.
                        holder.layppp.setBackgroundColor(Color.parseColor("#ffffff"));

                    }

                    // A product row with no products hides its whole item view; the ccat branch
                    // above skips this check.
                    if(products.size()<1){
                        holder.itemView.setVisibility(View.GONE);
                    }else {
                        holder.itemView.setVisibility(View.VISIBLE);
                    }

                    // pbox, pshf and any other non-banner, non-ccat type all end in this strip,
                    // replacing any layout manager from an earlier bind.
                    ProductListAdapterVertic mAdapter = new ProductListAdapterVertic(products, context);
                    holder.pRec.setLayoutManager( new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    holder.pRec.setAdapter(mAdapter);
                    // Both branches set the same gravity; only the link's visibility depends on
                    // getAll().
                    if (det.getAll().length()<1){
                        holder.gotolist.setVisibility(View.GONE);
                        holder.name.setGravity(Gravity.CENTER_VERTICAL);
                    }else {
                        holder.gotolist.setVisibility(View.VISIBLE);
                        holder.name.setGravity(Gravity.CENTER_VERTICAL);
                    }
                    }

                }
            }
        }

        // A new listener replaces the old one on each bind, so it always reads the current det;
        // the footer returns before this line.
        holder.gotolist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (det.getType())
                {
                    // Clicks the navi_cat view in the host Activity; this needs context to be an
                    // Activity holding that view, or the cast or the call throws.
                    case "ccat":
                        ((Activity)context).findViewById(R.id.navi_cat).callOnClick();
                        break;
                    // Opens the category list screen with getListid() as "kate1" and getName() as
                    // the title.
                    case "pcat":
                        Intent mainIntent = new Intent(context, ActivityProByCates.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not
                        // an Activity.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainIntent.putExtra("kate1", det.getListid());
                        mainIntent.putExtra("title1", det.getName());
                        mainIntent.putExtra("title2", "همه");
                        context.startActivity(mainIntent);
                        break;
                    case "pfav":
                        Intent mainIntent1 = new Intent(context, FavoritesActivity.class);
                        mainIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent1);
                        break;
                    // pbox, pshf and any other type land here, passing getListid() as the
                    // "sorting" extra.
                    default:
                        mainIntent = new Intent(context, ActivityProLists.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainIntent.putExtra("sorting", det.getListid());
                        mainIntent.putExtra("title", det.getName());
                        context.startActivity(mainIntent);
                        break;
                }
            }
        });
    }
    /**
     * Shows WebView full-screen video by laying the given view over the Activity's decor view;
     * each html bind creates a new instance, so this state is per row bind.
     */
    public class MyChrome extends WebChromeClient {

        /**
         * Non-null only while a full-screen view is shown; onShowCustomView uses it to detect a
         * second request.
         */
        private View mCustomView;
        private WebChromeClient.CustomViewCallback customViewCallback;
        protected FrameLayout frameLayout;

        /**
         * UI flags and orientation saved on show, so hide can restore them.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        /**
         * With no context there is no resources object, so null is returned and the WebView
         * chooses its own poster.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {

            if (context == null) {
                return null;
            }
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_poster);

        }
        /**
         * Undoes onShowCustomView step by step, then tells the WebView the view is gone; it needs
         * an earlier show, since it calls customViewCallback.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) ((Activity)context).getWindow().getDecorView()).removeView(mCustomView);
            mCustomView = null;
            ((Activity)context).getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            ((Activity)context).setRequestedOrientation(mOriginalOrientation);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
        {
            // A second show request while one is active closes the current view and ignores the
            // new one.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            // The UI flags and orientation are saved before the overlay is added and the flags
            // changed, so hide can put back the earlier state.
            mCustomView = paramView;
            mOriginalSystemUiVisibility = ((Activity)context).getWindow().getDecorView().getSystemUiVisibility();
            mOriginalOrientation = ((Activity)context).getRequestedOrientation();
            customViewCallback = paramCustomViewCallback;
            ((FrameLayout) ((Activity)context).getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));
            ((Activity)context).getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Counts the sections in the list, one row per section, footer and banner rows included.
     */
    @Override
    public int getItemCount() {
        return myVitrins.size();
    }


}
