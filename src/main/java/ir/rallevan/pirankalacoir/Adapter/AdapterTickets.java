/*
 * Shows the user's tickets as rows with a subject, date, message and a coloured state badge.
 * Tapping a row opens ActivityTicketDetail, and long-pressing the close button closes the ticket
 * on the server. onBindViewHolder fills each row and sets three listeners. CloseTicket sends the
 * request through Retrofit and, when the reply message is "200", removes the row from the shared
 * list and notifies the adapter. A short press on the close button only shows a hint, so closing
 * always needs a long press.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.ActivityTicketDetail;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Ticket_;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterTickets extends RecyclerView.Adapter<AdapterTickets.MyViewHolder> {
    private List<Ticket_> myTickets;
    public Context context;

    public AdapterTickets(List<Ticket_> myComments, Context context){
        this.myTickets =myComments;
        this.context =context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = LayoutInflater.from(this.context).inflate(R.layout.lay_tickets,parent,false);

        return (new MyViewHolder(itemview));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "iransans.ttf");

        // The item is read through holder.getAdapterPosition() rather than the position argument.
        final Ticket_ detail =myTickets.get(holder.getAdapterPosition());
        // CName is written onto the model itself. It defaults to the sales label and is replaced
        // with the support label only when the subject is exactly "SUPPORT", so any other subject
        // shows as sales. This stored value is later sent as the "subject" extra.
        detail.setCName("در ارتباط با فروش");
        if (detail.getSubject().equals("SUPPORT"))
            detail.setCName("در ارتباط با پشتیبانی");
        holder.subjext.setText(detail.getCName());

        holder.date.setText(detail.getDate());
        holder.txtComnt.setText(detail.getMessage());

        // Closed tickets hide the close button and get the ended badge. Any other state shows the
        // button. "WAITING" and "REPLIED" each set their own badge and text, and any other state
        // leaves the badge background and text as this method found them.
        if (detail.getState().equals("CLOSED")){
            holder.btnClose.setVisibility(View.GONE);
            holder.state.setBackground(context.getResources().getDrawable(R.drawable.bk_state_ended));
            holder.state.setText("بسته شده");
        }else{
            holder.btnClose.setVisibility(View.VISIBLE);
            if (detail.getState().equals("WAITING")){
                holder.state.setBackground(context.getResources().getDrawable(R.drawable.bk_state_waited));
                holder.state.setText("در انتظار پاسخ");
            }else if (detail.getState().equals("REPLIED")){
                holder.state.setBackground(context.getResources().getDrawable(R.drawable.bk_state_replied));
                holder.state.setText("پاسخ داده شده");
            }
        }

        holder.state.setTypeface(tf);
        holder.txtComnt.setTypeface(tf);
        holder.date.setTypeface(tf);
        holder.subjext.setTypeface(tf);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The closed flag is computed at tap time from the model's current state, not at
                // bind time.
                boolean close_ =detail.getState().equals("CLOSED");

                // Hands over every detail the next screen shows, so it can render the ticket
                // header without looking it up again.
                Intent intent = new Intent(context, ActivityTicketDetail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id",detail.getId());
                intent.putExtra("close",close_);
                intent.putExtra("date",detail.getDate());
                intent.putExtra("message",detail.getMessage());
                intent.putExtra("state",detail.getState());
                intent.putExtra("subject",detail.getCName());
                context.startActivity(intent);
            }
        });

        holder.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The short press only explains the rule: hold the button to close, and once
                // closed the ticket can no longer send or receive messages.
                ShowMessage.MessageShow((Activity) context,"برای بستن تیکت دکمه را نگه دارید.\n"+
                        "با بستن تیکت دیگر نمیتوانید پیامی در آن ارسال یا دریافت کنید.",2);
            }
        });

        holder.btnClose.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read at long-press time, so it reflects any moves since binding.
                // Returning true consumes the event, so no click follows the long press.
                CloseTicket(detail.getId(),holder.getAdapterPosition());
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return myTickets.size();
    }

    /**
     * Shows a progress toast, then enqueues the close request; the result arrives later on a
     * callback. pos is the adapter position captured at the long press and is used unchanged when
     * the response arrives.
     */
    private void CloseTicket(int id,int pos){
        Toast.makeText(context,"در حال انجام منتظر بمانید...",Toast.LENGTH_SHORT).show();
        try {
        APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
        // The first argument is a random number turned into a string; the second is the ticket id.
        Call<Message> call = apiInterface.CloseTicked(Math.random()+"",id);
        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if (response.isSuccessful()){
                    // A close succeeds only when the HTTP status is 2xx and the body message is
                    // exactly "200". Any other message text is shown to the user as an error, and
                    // a non-2xx status shows its code.
                    if (response.body().getMessage().equals("200")){
                        ShowMessage.MessageShow((Activity) context,"تیکت بسته شد...!",1);
                        // The row is removed from the same list object the caller passed in, and
                        // notifyItemRemoved keeps the RecyclerView in step with that list.
                        myTickets.remove(pos);
                        notifyItemRemoved(pos);
                    }else
                        ShowMessage.MessageShow((Activity) context,response.body().getMessage(),0);
                }else
                    ShowMessage.MessageShow((Activity) context,"خطای کد "+response.code(),0);
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                // Network or conversion failures show the throwable's message with a suffix.
                ShowMessage.MessageShow((Activity) context,t.getMessage()+" failer ",0);

            }
        });

        }catch (Exception ex){
            // This catches only exceptions thrown while the client is built or the call is
            // enqueued; errors inside the callbacks never reach it.
            ShowMessage.MessageShow((Activity) context,ex.getMessage(),0);
        }

    }
    /**
     * Caches the row's text views and the close button for reuse across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView date,txtComnt,subjext,state;
        Button btnClose;
        public MyViewHolder(View itemView) {

            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            txtComnt = (TextView) itemView.findViewById(R.id.lblComment);
            subjext = (TextView) itemView.findViewById(R.id.subject);
            state = (TextView) itemView.findViewById(R.id.state);
            btnClose = (Button) itemView.findViewById(R.id.btnCloses);


        }
    }
}
