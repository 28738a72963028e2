/*
 * Shows StarItemBean records in a RecyclerView, one inflated row per item with an image, a name
 * and a time. Every row uses the single view type fixed at construction. The adapter itself
 * listens for clicks on each row: binding stores the row's position in the view tag, and onClick
 * reads it back and hands it to the optional StarItemClickListener.
 */
package app.norvaren.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.model.StarItemBean;

import java.util.List;
import java.util.Random;

public class StarItemAdapter extends RecyclerView.Adapter<StarItemAdapter.StarItemViewHolder> implements View.OnClickListener {

    public static final int DEFAULT_VIEW_TYPE = 0;
    public static final Random random = new Random();

    public List<StarItemBean> items;
    /**
     * Returned by getItemViewType for every position. It stays DEFAULT_VIEW_TYPE (0) unless the
     * two-argument constructor sets another value.
     */
    public int viewType = DEFAULT_VIEW_TYPE;
    public StarItemClickListener listener;

    public StarItemAdapter(List<StarItemBean> items) {
        this(items, DEFAULT_VIEW_TYPE);
    }

    public StarItemAdapter(List<StarItemBean> items, int viewType) {
        this.items = items;
        this.viewType = viewType;
    }

    /**
     * Returns this so the call can be chained after construction; with a null listener, clicks are
     * ignored.
     */
    public StarItemAdapter setListener(StarItemClickListener listener){
        this.listener = listener;
        return this;
    }

    @Override public void onBindViewHolder(StarItemViewHolder holder, int position) {
        final StarItemBean item = items.get(position);
        // bgImg is used as a drawable resource id.
        holder.icon.setImageResource(item.bgImg);
        StarItemViewHolder.getName(holder).setText(item.starName);
        StarItemViewHolder.getTime(holder).setText(item.starTime);

        // The position is read back in onClick
        holder.itemView.setTag(position);
    }


    @Override public StarItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                                   .inflate(R.layout.view_personal_home_record_list_item_star, parent, false);
        // One instance, this adapter, listens for clicks on all rows, and rows are told apart only
        // by the tag set while binding.
        mView.setOnClickListener(this);
        return new StarItemViewHolder(mView);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(int position) {
        return viewType;
    }

    @Override public void onClick(View view) {
        if (listener != null) {
            // The position is the one stored at the last bind; for example, the third bound row
            // reports 2.
            listener.onItemClick(view, (Integer)view.getTag());
        }
    }

    public interface StarItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class StarItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView  name;
        public TextView  time;

        public StarItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.view_personal_home_record_list_item_star_img);
            name = itemView.findViewById(R.id.view_personal_home_record_list_item_star_name);
            time = itemView.findViewById(R.id.view_personal_home_record_list_item_time);
        }

        /**
         * These static accessors give onBindViewHolder the name and time views.
         */
        public static TextView getName(StarItemViewHolder holder) {
            return holder.name;
        }

        public static TextView getTime(StarItemViewHolder holder) {
            return holder.time;
        }
    }
}
