/*
 * Renders Avatar choices as circular images and keeps single-selection state inside the Avatar
 * objects themselves. Binding colors each row's background from its isSelected flag. Tapping an
 * image clears the flag on every avatar, sets it on the tapped one and rebinds all rows, so the
 * highlight moves to the new choice.
 */
package ir.rallevan.pirankalacoir.ChatAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.ChatModel.Avatar;
import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;

import java.util.List;

public class AvatarsAdapter extends RecyclerView.Adapter<AvatarsAdapter.MyViewHolder> {
    /**
     * Selection lives in these shared objects, so the owner of the list can find the chosen one by
     * checking isSelected.
     */
    private List<Avatar> myAvatars;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        ConstraintLayout lay_back;

        public MyViewHolder(View view) {
            super(view);
            lay_back=view.findViewById(R.id.lay_back);
            img=view.findViewById(R.id.img);
        }
    }


    public AvatarsAdapter(List<Avatar> myList, Context context) {
        this.myAvatars = myList;
        this.context = context;
    }

    @Override
    public AvatarsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.avatars_layout, parent, false);

        return new AvatarsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AvatarsAdapter.MyViewHolder holder, final int i) {

        final Avatar ava = myAvatars.get(i);

        try {
            Glide.with(context).load(ChatAPIClient.FILES_URL+ava.getAvatar()).error(R.mipmap.man).into(holder.img);
        }catch (Exception e){

        }

        // Both branches are needed because a recycled row keeps whatever background it was last
        // given.
        if (ava.isSelected()){
            holder.lay_back.setBackgroundColor(context.getResources().getColor(R.color.colorPrimarylapLight));
        }else {
            holder.lay_back.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        // Only the image is clickable; a tap on the surrounding background does not change the
        // selection.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with three avatars where index 0 is selected and index 2 is tapped: the
                // loop clears all three flags, index 2 is set, and the rebind paints row 2 light
                // and rows 0 and 1 white.
                for (int x=0; x<myAvatars.size(); x++){
                    myAvatars.get(x).setSelected(false);
                }
                myAvatars.get(i).setSelected(true);
                // A full rebind is used because two rows change at once, the old and the new
                // selection, and it also refreshes each row's captured index.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return myAvatars.size();
    }
}
