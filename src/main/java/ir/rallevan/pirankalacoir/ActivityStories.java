/*
 * Shows a story viewer: a horizontal list of full-screen stories, plus a row of strip segments
 * marking which stories are seen and which one is current. onCreate builds the views, may add two
 * local help stories first, registers the "clickonstory" local receiver and calls GetStories.
 * After loading, the receiver drives all movement: next, previous, touch-hold and showing the
 * product panel. Each story reached is reported through SeenStory, and RESULT_OK is set once the
 * seen count reaches the number of stories. The product button runs GetByOne, which fetches the
 * shown product and opens ActivityProSingle.
 */
package ir.rallevan.pirankalacoir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ir.rallevan.pirankalacoir.Adapter.AdapterStory;
import ir.rallevan.pirankalacoir.Adapter.AdapterStorySeen;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.Model.Stories;
import ir.rallevan.pirankalacoir.Model.Story;
import ir.rallevan.pirankalacoir.Model.StorySeen;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStories extends AppCompatActivity {
    /**
     * Filled from the "android" intent extra in onCreate and sent with every story and seen
     * request.
     */
    String android_id = "";
    /**
     * Assigned in onCreate with horizontal scrolling turned off, so the page only changes through
     * scrollToPosition calls in this class.
     */
    LinearLayoutManager mlaymngr;
    RecyclerView mRec, recS;
    /**
     * A PagerSnapHelper, attached in GetStories so the list rests on one whole story at a time.
     */
    SnapHelper snapHelper = new PagerSnapHelper();
    List<Story> mStory;
    /**
     * Holds one StorySeen per story, index for index with mStory; GetStories replaces it once
     * stories arrive.
     */
    List<StorySeen> mSeen;
    AdapterStory storyAdapter;
    AdapterStorySeen seenAdapter;
    ImageView btnClose;
    Button btnGoto;
    ConstraintLayout lay_got;
    ProgressBar progressBar;
    AlphaAnimation anim;

    /**
     * Index of the story now shown; the receiver moves it and GetStories sets it to the first
     * unseen story.
     */
    int scrolto = 0;
    /**
     * Number of stories known to be seen: leading seen ones counted in GetStories plus each one
     * SeenStory confirms.
     */
    int seens = 0;
    /**
     * Last action value from the receiver; only a value above zero is a product id that btnGoto
     * will fetch.
     */
    int product = 0;
    // action: -2 = touch held, -1 = previous story, 0 = next story, anything else = product id of the story
    public BroadcastReceiver ClickOnStory = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which moves to the next story.
            final int action = intent.getIntExtra("action", 0);
            // A touch hold sets tach and then waits 200 ms; a next, previous or product broadcast
            // in that window clears tach, so the strip is hidden only if the hold is still on.
            if (action == -2) {
                tach = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tach == true) {
                            lay_got.setVisibility(View.GONE);
                            product = action;
                            anim = new AlphaAnimation(1.0f, 0.0f);
                            anim.setDuration(500);
                            // The strip fades out over 500 ms, and the second delayed run sets it
                            // GONE once the fade has finished.
                            recS.startAnimation(anim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    recS.setVisibility(View.GONE);
                                }
                            }, 500);
                            tach = true;
                            try {
                                // Clearing every current flag leaves no segment highlighted while
                                // the story is held.
                                for (int i = 0; i < mSeen.size(); i++) {
                                    mSeen.get(i).setCurrent(false);
                                }
                                seenAdapter.notifyDataSetChanged();
                            } catch (Exception ex) {
                            }

                        }

                    }
                }, 200);

            } else if (action == 0) {
                try {
                    lay_got.setVisibility(View.GONE);
                    product = action;
                    // The strip comes back with a 250 ms fade only if a hold or product panel hid
                    // it.
                    if (recS.getVisibility() != View.VISIBLE) {
                        recS.setVisibility(View.VISIBLE);
                        anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setDuration(250);
                        recS.startAnimation(anim);
                    }
                    tach = false;
                    // Moving past the last story closes the viewer; with 3 stories and scrolto 2,
                    // scrolto becomes 3 and onBackPressed returns before the seen update below.
                    scrolto++;
                    if (scrolto >= mStory.size()) {
                        onBackPressed();
                        return;
                    } else {
                        mRec.scrollToPosition(scrolto);
                    }
                } catch (Exception ec) {
                }

            } else if (action == -1) {
                try {
                    lay_got.setVisibility(View.GONE);
                    product = action;
                    if (recS.getVisibility() != View.VISIBLE) {
                        recS.setVisibility(View.VISIBLE);
                        anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setDuration(250);
                        recS.startAnimation(anim);
                    }
                    tach = false;
                    // At the first story, scrolto goes to -1 and is put back to 0, so the view
                    // stays on story 0.
                    scrolto--;
                    if (scrolto >= 0) {
                        mRec.scrollToPosition(scrolto);
                    } else {
                        scrolto++;
                    }
                } catch (Exception ec) {
                }
            } else {
                // Any other action is a product id: the strip fades out and the product panel pops
                // in, scaling from its bottom center (pivot 0.5, 1.0).
                anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(500);
                recS.startAnimation(anim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recS.setVisibility(View.GONE);
                    }
                }, 500);
                try {
                    for (int i = 0; i < mSeen.size(); i++) {
                        mSeen.get(i).setCurrent(false);
                    }
                    seenAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                }
                tach = false;
                ScaleAnimation pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
                lay_got.setVisibility(View.VISIBLE);
                pop_in.setDuration(250);
                lay_got.startAnimation(pop_in);
                // Storing the id is what lets btnGoto fetch this product.
                product = action;
            }
            // Reports the current story as seen if it isn't yet, on every path except closing past
            // the end.
            GetWhichSeened(scrolto);
            // During a hold the strip is left hidden; otherwise segments up to scrolto are marked
            // seen and scrolto is marked current, e.g. scrolto 1 of 3 gives seen true, true, false
            // and current false, true, false.
            if (tach != true) {
                for (int i = 0; i < mSeen.size(); i++) {
                    if (i <= scrolto) {
                        mSeen.get(i).setSeen(true);
                    } else {
                        mSeen.get(i).setSeen(false);
                    }
                    if (i == scrolto) {
                        mSeen.get(i).setCurrent(true);
                    } else {
                        mSeen.get(i).setCurrent(false);
                    }
                }
                seenAdapter.notifyDataSetChanged();


            }

        }

    };
    /**
     * True while a touch hold is pending or active; read by the delayed run and by the strip
     * update in the receiver.
     */
    boolean tach = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);
        this.getSupportActionBar().hide();
        mSeen = new ArrayList<StorySeen>();
        mStory = new ArrayList<Story>();

        mlaymngr = new LinearLayoutManager(ActivityStories.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        MyDatabaseHelperHelp myhelp = new MyDatabaseHelperHelp(ActivityStories.this);
        // The two help stories are added only when HaveHelp("STORY") is false, and
        // InsertHelpData("STORY") runs right after. They come before the server stories because
        // GetStories appends to mStory.
        if (myhelp.HaveHelp("STORY") == false) {
            Story story1 = new Story();
            story1.setSeen(false);
            story1.setDate("");
            story1.setPid(0);
            story1.setImage("storyimg/help1.jpg");
            mStory.add(story1);
            Story story2 = new Story();
            story2.setSeen(false);
            story2.setDate("");
            story2.setPid(0);
            story2.setImage("storyimg/help2.jpg");
            mStory.add(story2);
            myhelp.InsertHelpData("STORY");
        }
        android_id = getIntent().getStringExtra("android");
        mRec = findViewById(R.id.myRecycler);
        recS = findViewById(R.id.myRecyclerSign);
        btnClose = findViewById(R.id.btnCloses);
        btnGoto = findViewById(R.id.btnGoToProduct);
        lay_got = findViewById(R.id.layProduct);
        progressBar = findViewById(R.id.progressBar);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hold, next and previous store 0 or less in product, so the button does nothing
                // until a product broadcast has come in.
                if (product > 0) {
                    GetByOne();
                }
            }
        });
        // Registered before GetStories, because GetStories may send a "clickonstory" broadcast to
        // itself after loading.
        LocalBroadcastManager.getInstance(ActivityStories.this).registerReceiver(ClickOnStory, new IntentFilter("clickonstory"));

        try {
            mRec.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    try {
                        ShowMessage.MessageShow(ActivityStories.this, "scrolled", 2);
                        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                        // visible; mStory.get(-1) then throws and the catch ignores it.
                        int firstVisible = mlaymngr.findFirstCompletelyVisibleItemPosition();
                        if (mStory.get(firstVisible).getSeen() == false) {
                            SeenStory(firstVisible);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ed) {
        }
        GetStories();

    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps LocalBroadcastManager from holding the receiver and its
        // activity after the activity is destroyed.
        LocalBroadcastManager.getInstance(ActivityStories.this).unregisterReceiver(ClickOnStory);
        super.onDestroy();
    }

    public void GetStories() {
        try {
            APIInterface api = APIClient.GetClient().create(APIInterface.class);

            // The first two arguments are fresh Math.random strings; the third is android_id.
            api.GetStory("" + Math.random(), "" + Math.random(), android_id).enqueue(new Callback<Stories>() {
                @Override
                public void onResponse(Call<Stories> call, Response<Stories> response) {
                    View parentLayout = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        // The HTTP status and the body's success field must both pass; if the body
                        // field isn't "200", only an error message with that value is shown.
                        if (response.body().getSuccess().equals("200")) {

                            mStory.addAll(response.body().getStory());

                            // Rebuilds the strip list with one entry per story, help stories
                            // included, so the indexes match mStory.
                            mSeen = new ArrayList<>();
                            for (int i = 0; i < mStory.size(); i++) {
                                StorySeen ss = new StorySeen(false);
                                ss.setCurrent(false);
                                mSeen.add(ss);
                            }
                            // scrolto becomes the index of the first unseen story, and seens
                            // counts the seen stories before it. For flags true, true, false, true
                            // this gives seens 2 and scrolto 2. If all are seen, scrolto stays 0
                            // and RESULT_OK is set.
                            for (int i = 0; i < mStory.size(); i++) {
                                if (mStory.get(i).getSeen() == false) {
                                    scrolto = i;
                                    break;
                                } else {
                                    seens++;
                                    if (seens >= mStory.size()) {
                                        setResult(RESULT_OK);
                                    }
                                }
                            }
                            // Segments up to scrolto start as seen; only scrolto starts as
                            // current.
                            for (int i = 0; i < mSeen.size(); i++) {
                                if (i <= scrolto) {
                                    mSeen.get(i).setSeen(true);
                                }
                                if (i == scrolto) {
                                    mSeen.get(i).setCurrent(true);
                                }
                            }

                            snapHelper.attachToRecyclerView(mRec);
                            storyAdapter = new AdapterStory(mStory, ActivityStories.this);
                            mRec.setLayoutManager(mlaymngr);
                            mRec.setAdapter(storyAdapter);
                            mRec.scrollToPosition(scrolto);
                            seenAdapter = new AdapterStorySeen(mSeen, ActivityStories.this);
                            // The grid's span count equals the number of stories, so every segment
                            // fits in one row; it stays at least 1 because GridLayoutManager
                            // rejects a span count below 1.
                            int i = 1;
                            if (mSeen.size() > 0) {
                                i = mSeen.size();
                            }
                            recS.setLayoutManager(new GridLayoutManager(ActivityStories.this, i));
                            recS.setAdapter(seenAdapter);
                            GetWhichSeened(scrolto);
                            // At position 0 a previous action is broadcast. LocalBroadcastManager
                            // delivers it later on the main thread, and the receiver then clamps
                            // scrolto back to 0 and runs its strip and seen update for story 0.
                            if (scrolto == 0) {
                                Intent intent12 = new Intent("clickonstory");
                                intent12.putExtra("action", -1);
                                LocalBroadcastManager.getInstance(ActivityStories.this).sendBroadcast(intent12);
                            }

                        } else {
                            ShowMessage.MessageShow(ActivityStories.this, "  خطا...!  " + response.body().getSuccess(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(ActivityStories.this, parentLayout, "  خطا...!  " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Stories> call, Throwable t) {
                    View parentLayout = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(ActivityStories.this, parentLayout, "ارتباط خود را با اینترنت بررسی کنید.", 0);
                }
            });
        } catch (Exception ec) {
            View parentLayout = findViewById(android.R.id.content);
            ShowMessage.MessageShow(ActivityStories.this, parentLayout, ec.getMessage(), 0);
        }
    }

    /**
     * An index outside mStory throws inside the try and is ignored.
     */
    public void GetWhichSeened(int where) {
        try {
            if (mStory.get(where).getSeen() == false) {
                SeenStory(where);
            }
        } catch (Exception e) {
        }
    }

    private void SeenStory(final int id) {
        try {
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            // Sends the story's own id, with android_id passed through
            // PersianNumber.ChangeNumbers.
            api.SeenStory("" + Math.random(), mStory.get(id).getId(), PersianNumber.ChangeNumbers(android_id)).enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    if (response.isSuccessful()) {
                        // The story is marked seen locally only after the server answers "200". A
                        // failure leaves it unseen, so it is reported again the next time that
                        // position is reached.
                        if (response.body().getMessage().equals("200")) {
                            mStory.get(id).setSeen(true);
                            seens++;
                            // Reaching the story count here sets RESULT_OK.
                            if (seens >= mStory.size()) {
                                setResult(RESULT_OK);
                            }
                            storyAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {

                }
            });
        } catch (Exception ec) {
        }
    }

    public void GetByOne() {
        try {
            // The button is hidden and the progress bar shown until a callback, or the catch
            // below, restores them.
            btnGoto.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            MyDatabaseHelper myhelp = new MyDatabaseHelper(ActivityStories.this);
            // Both values stay 0 unless HaveRegister is true. Then they come from GetOmKhor and
            // from GetId parsed after ChangeToEnglish; a parse failure is caught below, which
            // restores the button.
            int lat = 0, lng = 0;
            if (myhelp.HaveRegister()) {
                lat = myhelp.GetOmKhor();
                lng = Integer.parseInt(PersianNumber.ChangeToEnglish(myhelp.GetId()));
            }
            api.ProductsByID("API_KEY_PLACEHOLDER", PersianNumber.ChangeToEnglish("" + product), lat, lng).enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    btnGoto.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    View parentLayout = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {
                            // This local list shadows the product field for the rest of the
                            // callback.
                            List<Product> product = response.body().getProducts();
                            if (product.size() > 0) {

                                // Final price is price minus off when off is above zero, rounded;
                                // e.g. price 12500 and off 1500 give 11000.0.
                                double endp = product.get(0).getPrice();
                                if (product.get(0).getOff() > 0) {
                                    endp = product.get(0).getPrice() - product.get(0).getOff();
                                }
                                endp = (double) Math.round(endp);
                                // A max of 0 is replaced with 1000000, and a positive stack is
                                // then capped at max; e.g. stack 50 with max 20 becomes 20.
                                if (product.get(0).getMax() == 0) {
                                    product.get(0).setMax(1000000);
                                }
                                if (product.get(0).getStack() > 0) {
                                    if (product.get(0).getStack() > product.get(0).getMax()) {
                                        product.get(0).setStack(product.get(0).getMax());
                                    }
                                }
                                Intent intent = new Intent(ActivityStories.this, ActivityProSingle.class);
                                // The intent is started with FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("id", product.get(0).getId());
                                intent.putExtra("name", product.get(0).getPName());
                                intent.putExtra("price", product.get(0).getPrice());
                                intent.putExtra("consumer", product.get(0).getConsumer());
                                intent.putExtra("endprice", endp);
                                intent.putExtra("img", product.get(0).getImg());
                                // off, stack, up and min are put in as strings, while the other
                                // extras keep the types their getters return.
                                intent.putExtra("off", "" + product.get(0).getOff());
                                intent.putExtra("stack", "" + product.get(0).getStack());
                                intent.putExtra("cat1", product.get(0).getCat1());
                                intent.putExtra("cat2", product.get(0).getCat2());
                                intent.putExtra("up", "" + product.get(0).getUp());
                                intent.putExtra("min", "" + product.get(0).getMin());
                                intent.putExtra("type", product.get(0).getType());
                                intent.putExtra("code", product.get(0).getpCode());
                                intent.putExtra("seen", product.get(0).getP_views());
                                intent.putExtra("buys", product.get(0).getP_orders());
                                intent.putExtra("unit", product.get(0).getVahed());
                                intent.putExtra("box", product.get(0).getBox());
                                ActivityStories.this.startActivity(intent);
                            } else {
                                // An empty product list shows an info-level message (kind 1)
                                // instead of opening the product page.
                                ShowMessage.MessageShow(ActivityStories.this, parentLayout, "کالای مورد نظر تمام شده یا از لیست کالاهای فروشگاه حذف شده است.", 1);
                            }
                        } else {
                            ShowMessage.MessageShow(ActivityStories.this, parentLayout, response.body().getSuccess(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(ActivityStories.this, parentLayout, "  خطا...!  " + response.toString(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    // On failure the button comes back so the user can try again.
                    btnGoto.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    View parentLayout = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(ActivityStories.this, parentLayout, "ارتباط خود را با اینترنت بررسی کنید.", 0);
                }
            });
        } catch (Exception ec) {
            btnGoto.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            View parentLayout = findViewById(android.R.id.content);
            ShowMessage.MessageShow(ActivityStories.this, parentLayout, ec.getMessage(), 0);
        }
    }
}
