/*
 * Lists discount coupons, each row showing the discount text, code, use count and expiry, with a
 * button that copies the code to the clipboard. The expiry and uses views are hidden when their
 * text is blank. The context must be an Activity, because the copy confirmation is shown through
 * Globals.ShowMessage with the context cast to one.
 */
package ir.rallevan.pirankalacoir.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Model.Kopons;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.myClasses.Globals;

import java.util.List;

public class KoponsListAdapter extends RecyclerView.Adapter<KoponsListAdapter.MyViewHolder> {
    private List<Kopons> list;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView info, kopon, txt_uses, txt_expire;
        TextView btn_copy;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.info=(TextView) itemView.findViewById(R.id.txt_info);
            this.kopon=(TextView) itemView.findViewById(R.id.txt_kopon);
            this.txt_uses=(TextView) itemView.findViewById(R.id.txt_uses);
            this.txt_expire=(TextView) itemView.findViewById(R.id.txt_expire);
            this.btn_copy=(TextView) itemView.findViewById(R.id.btn_copy);
        }
    }

    public KoponsListAdapter(List<Kopons>list, Context context){
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.lay_kopons,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Kopons detail=list.get(position);
        // The off, type and max-off values are joined as text with no separator, so any spacing or
        // units must already be part of those values.
        holder.info.setText(detail.getOff()+detail.getType()+detail.getMaxoff());
        holder.txt_expire.setText(detail.getExpire());
        holder.txt_uses.setText(detail.getUses());
        holder.kopon.setText(detail.getKopon());


        // Spaces are stripped before the length test, so a value of only spaces hides the view.
        // Both visibility branches are set because holders are recycled and may carry state from
        // an earlier row.
        if(detail.getExpire().replace(" ","").length()<1){
            holder.txt_expire.setVisibility(View.GONE);
        }else{
            holder.txt_expire.setVisibility(View.VISIBLE);
        }
        if(detail.getUses().replace(" ","").length()<1){
            holder.txt_uses.setVisibility(View.GONE);
        }else{
            holder.txt_uses.setVisibility(View.VISIBLE);
        }
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "discount coupon" is only the clip's label; the clip's text is the coupon code
                // itself.
                ClipData clip = ClipData.newPlainText("discount coupon", detail.getKopon());
                clipboard.setPrimaryClip(clip);
                Globals.ShowMessage((Activity)context,"کد تخفیف کپی شد.",2,0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
