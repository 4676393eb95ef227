/*
 * Lists cows being checked for a group, one card per DIGrouplistBean, showing ear number, repeat
 * count, a warning icon and a colored tag. onCreateViewHolder inflates a card and caches its views
 * in CowViewHolder; onBindViewHolder casts back to that holder and fills it from the list entry at
 * the same position. The constructor keeps the list it is given, so that list's size drives
 * getItemCount, and changes to it show only after the adapter is notified.
 */
package lorletro.pro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.bean.GroupStartData.DIGrouplistBean;

/**
 * 核对牛群开群的adapter
 */
public class GroupStartAdapter extends RecyclerView.Adapter {
    private ArrayList<DIGrouplistBean> data;
    private Context context;
    /**
     * Read by the card's click and long-click listeners to decide how a press is handled; as an
     * int field it starts at 0.
     */
    private int selectMode;

    public GroupStartAdapter(Context context, ArrayList<DIGrouplistBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CowViewHolder) holder, position);
    }
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCowHolder(parent, viewType);
    }

    public CowViewHolder createCowHolder(ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(context).inflate(R.layout.item_checkcow_list, parent, false);
        return new CowViewHolder(view);
    }

    public void bindViewHolder(CowViewHolder holder, int position) {
        final DIGrouplistBean cowInfo = data.get(position);
        holder.earNum.setText(cowInfo.getEarNum());
        // Counts and flags come as strings, and "0" means none, so a "0" clears what a recycled
        // row showed.
        if (!cowInfo.getCow_repeat_Num().equals("0")){
            holder.repeatNum.setText(cowInfo.getCow_repeat_Num());
        } else {
            holder.repeatNum.setText("");
        }
        // Any value other than "0" counts as a type error and shows the warning icon; "0" removes
        // the drawable so a recycled card loses its old icon.
        if (!cowInfo.getCow_Type_Error().equals("0")){
            holder.warnImage.setImageResource(R.drawable.warnning);
        } else {
            holder.warnImage.setImageDrawable(null);
        }
        holder.tag.setText(cowInfo.getCow_Tag_Info());
        // Tag ids "0" to "4" each map to one background color; any other id sets no color.
        if (cowInfo.getCow_Tag_Id().equals("0")){
            holder.tag.setBackgroundColor(Color.parseColor("#00cc00"));
        } else if (cowInfo.getCow_Tag_Id().equals("1")){
            holder.tag.setBackgroundColor(Color.parseColor("#ff9900"));
        } else if (cowInfo.getCow_Tag_Id().equals("2")){
            holder.tag.setBackgroundColor(Color.parseColor("#cc0000"));
        } else if (cowInfo.getCow_Tag_Id().equals("3")){
            holder.tag.setBackgroundColor(Color.parseColor("#cc33ff"));
        } else if (cowInfo.getCow_Tag_Id().equals("4")){
            holder.tag.setBackgroundColor(Color.parseColor("#999999"));
        }
        // Listeners are replaced on every bind, since a recycled card still carries the listeners
        // of the row it showed before.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                    switch (selectMode){
                        case 1:

                            break;
                    }
            }
        });
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press, so it counts as handled only in mode 2; in
            // any other mode the event passes on.
            @Override public boolean onLongClick(View view) {
                return selectMode == 2;
            }
        });
    }
    @Override public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the five views are looked up once here and
     * reused on every rebind.
     */
    static class CowViewHolder extends RecyclerView.ViewHolder {
        private final TextView earNum, tag,repeatNum;
        private final ImageView warnImage;
        private final CardView card;


        public CowViewHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView.findViewById(R.id.item);
            earNum = (TextView) itemView.findViewById(R.id.item_earnum);
            tag = (TextView) itemView.findViewById(R.id.item_tag);
            repeatNum = (TextView) itemView.findViewById(R.id.warnning_chongfu);
            warnImage = (ImageView) itemView.findViewById(R.id.warnning_hunqun);
        }
    }
}
