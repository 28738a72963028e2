/*
 * Supplies the topic views for a flow layout. Each position inflates a fresh item view and sets
 * its text to the topic at that position in the ranking list's topics array.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.example.library.FlowAdapter;

import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;

import java.util.List;

/**
 * 宫格适配器
 */
public class VerbalTrickGridAdapter extends FlowAdapter
{
    public final VerbalTrickRankingFourList rankingList;

    public VerbalTrickGridAdapter(VerbalTrickRankingFourList rankingList, List list)
    {
        // The list passed here sets how many items the flow layout asks for.
        super(list);
        this.rankingList = rankingList;
    }

    @Override
    public View getView(int position)
    {
        // The view is inflated with no parent and rebuilt on every call.
        View view = rankingList.getActivity().getLayoutInflater().inflate(R.layout.verbal_trick_topic_list_item, null);
        TextView txtView = view.findViewById(R.id.txt_topic);
        // The topics array must have an entry for every position in the list.
        txtView.setText(VerbalTrickRankingFourList.getTopics(rankingList)[position]);
        return view;
    }
}
