/*
 * Binds search results as a multi-type list. VerbalTrickListItemTypeDelegate picks each row's
 * type, five types are mapped to layouts, and convert fills a search bar, titled groups that each
 * host a vertical nested list of phrases, a no-result notice and a clickable row. The search-bar
 * views carry each other and the input field as tags so their click handlers can reach them.
 * VerbalTrickListChildClickListener gets this adapter and the group item to receive like and share
 * clicks from the nested list, and the static accessors let such helper classes reach the host
 * listener and context.
 */
package com.quarato.norvaren.adapter;

import app.norvaren.listeners.VerbalTrickListChildClickListener;
import app.norvaren.listeners.VerbalTrickListItemTypeDelegate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.norvaren.R;
import com.quarato.norvaren.model.VerbalTrickListItemBean;
import com.quarato.norvaren.model.VerbalTrickListPageBean;

import java.util.List;

public class VerbalTrickListAdapter extends BaseQuickAdapter<VerbalTrickListItemBean, BaseViewHolder> {
    /**
     * Stays null until setListener is called; helper classes read it through getListener.
     */
    public OnSearchActionListener listener;

    public VerbalTrickListAdapter(@Nullable List<VerbalTrickListItemBean> data) {
        super(data);
        // Must be set before getMultiTypeDelegate below, which returns the delegate stored here.
        // super(data) gives no single layout, so each type needs a registration.
        setMultiTypeDelegate(new VerbalTrickListItemTypeDelegate(this));
        // 条目类型与布局的对应
        getMultiTypeDelegate()
                .registerItemType(2, 2131427379)
                .registerItemType(1, 2131427374)
                .registerItemType(4, 2131427460)
                .registerItemType(6, 2131427478)
                .registerItemType(5, 2131427471);

    }


    @Override
    public void convert(BaseViewHolder bh, VerbalTrickListItemBean item) {
        // Type 5 has a registered layout but no case, so it binds nothing.
        switch (bh.getItemViewType()) {
            case 1:
                bh.addOnClickListener(2131231245);
                final EditText searchInput = bh.getView(2131230828);
                searchInput.setHint("请输入妹子说的话搜索聊天话术");
                // The input field rides as the tag of view 2131231245, so that view's click
                // handler can read the typed text.
                bh.setTag(2131231245, searchInput);
                // Each bind overwrites the box with the item's keyWord, replacing whatever was
                // typed before the rebind.
                searchInput.setText(item.keyWord);
                bh.addOnClickListener(R.id.delete_icon);
                // Each icon carries the other icon under the default tag key and the input under
                // key 2131231095, so either click handler can reach the other icon and the text.
                bh.setTag(R.id.delete_icon, bh.getView(R.id.search_icon));
                bh.setTag(R.id.delete_icon, 2131231095, searchInput);
                bh.addOnClickListener(R.id.search_icon);
                bh.setTag(R.id.search_icon, bh.getView(R.id.delete_icon));
                bh.setTag(R.id.search_icon, 2131231095, searchInput);

                break;

            case 2:
                // An empty group title hides the title view with GONE instead of showing blank
                // text; a titled group shows it again.
                if (!TextUtils.isEmpty(item.verbalTrickListPageBean.title)) {
                    bh.setText(2131231262, item.verbalTrickListPageBean.title);
                    bh.setGone(2131231262, true);
                } else {
                    bh.setGone(2131231262, false);
                }
                RecyclerView itemRecycler = bh.getView(R.id.classify_item_grid_recycler);

                LinearLayoutManager mClassifyItemLayoutManager = new LinearLayoutManager(mContext);
                mClassifyItemLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                itemRecycler.setLayoutManager(mClassifyItemLayoutManager);

                // A new vertical child list is built per bind from this group's contents.
                VerbalTrickChildItemAdapter itemAdapter = new VerbalTrickChildItemAdapter(item.verbalTrickListPageBean.contents);
                itemRecycler.setAdapter(itemAdapter);
                // The listener receives the whole group item, not only its contents list.
                itemAdapter.setOnItemChildClickListener(new VerbalTrickListChildClickListener(this, item));
                break;

            case 4:
                TextView textContent = bh.getView(R.id.container);
                textContent.setGravity(Gravity.CENTER);
                // Html.fromHtml turns the <br> into a line break inside the centred text.
                textContent.setText(Html.fromHtml("目前这句话暂时没有录入进去<br>话术每天都会更新，请明天再来搜索!"));
                break;


            case 6:
                bh.addOnClickListener(2131231216);
                break;

            default:
                break;
        }
    }


    public class VerbalTrickChildItemAdapter extends BaseQuickAdapter<VerbalTrickListPageBean.VerbalTrickContent, BaseViewHolder> {

        public VerbalTrickChildItemAdapter(@Nullable List<VerbalTrickListPageBean.VerbalTrickContent> data) {
            super(R.layout.item_content_text_layout, data);
        }

        @Override
        public void convert(BaseViewHolder bh, VerbalTrickListPageBean.VerbalTrickContent item) {
            bh.setText(R.id.phrase, item.content);
            // sex 1 shows the female icon and 0 shows the male icon; any other value leaves the
            // icon as it is.
            if (item.sex == 1) {

                bh.setImageResource(R.id.sex, R.drawable.female);

            } else if (item.sex == 0) {

                bh.setImageResource(R.id.sex, R.drawable.male);
            }

            // Like and share are child clicks, delivered to the listener set on this adapter
            // during type-2 binds.
            bh.addOnClickListener(R.id.like_layout);
            bh.addOnClickListener(R.id.share_layout);
        }
    }

    public interface OnSearchActionListener {
        void onLockedClick(int position);
    }

    public void setListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public static OnSearchActionListener getListener(VerbalTrickListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the context field inherited from the base adapter, since this class declares none of
     * its own.
     */
    public static Context getHostContext(VerbalTrickListAdapter adapter) {
        return adapter.mContext;
    }
}
