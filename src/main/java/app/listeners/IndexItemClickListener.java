/*
 * Routes child-view clicks from the index list adapter by view id: most ids start a fixed fragment
 * on the host activity, while a few read data the adapter stored on the clicked view as tags. The
 * match button passes two zodiac texts to the fragment's query, the two label ids open a picker
 * dialog with a callback bound to the clicked TextView, and the member, video and MP3 entries read
 * a token, a bean or a path before deciding what to start.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.ActivationCodeFourFragment;
import com.quarato.norvaren.fragment.ExhibitionFragment;
import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.fragment.LifeExhibitionHomeFragment;
import com.quarato.norvaren.fragment.LoginFragment;
import com.quarato.norvaren.fragment.LoveValuableFiveFragment;
import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;
import com.quarato.norvaren.fragment.VerbalTrickSearchFourFragment;
import com.quarato.norvaren.fragment.VideoTeachFragment;
import com.quarato.norvaren.fragment.WallpaperFragment;
import com.quarato.norvaren.fragment.WebViewFourFragment;
import com.quarato.norvaren.model.HomeListItemBean;
import com.quarato.norvaren.video.MP3PlayFourFragment;

import config.Constants;
import dialog.TextCallbackHolder;
import util.AppUtils;
import util.SpHelper;

import java.util.Arrays;

/**
 * Item child click listener for {@link com.quarato.norvaren.fragment.IndexFourFragment}.
 */
public class IndexItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final IndexFourFragment fragment;

    public IndexItemClickListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ids not listed fall through to the default branch and are ignored.
        switch (view.getId()) {
            // Zodiac compatibility button
            case R.id.zodiac_match: {
                // Both TextViews come from tags on the match button itself, under the keys
                // tag_first_zodiac and icon_image_two; a missing tag leaves null here and getText
                // then throws.
                TextView man = (TextView) view.getTag(R.id.tag_first_zodiac);
                TextView women = (TextView) view.getTag(R.id.icon_image_two);
                Log.e("man_zodiac_value", man.getText().toString());
                Log.e("women_zodiac_value", women.getText().toString());
                IndexFourFragment.queryZodiacMatch(fragment, man.getText().toString(), women.getText().toString());
                break;
            }
            // Zodiac selection buttons
            case R.id.label_layout: {
                TextView tvLeftOrRight = (TextView) view;
                // The picker lists the fragment's zodiac names; the first label uses
                // TextViewUpdateCallback and the second SecondTextViewUpdateCallback, each
                // receiving this listener and the clicked TextView.
                new TextCallbackHolder(fragment.getActivity(), Arrays.asList(IndexFourFragment.getZodiacNames(fragment)), new TextViewUpdateCallback(this, tvLeftOrRight));
                break;
            }
            case R.id.label_layout_two: {
                TextView tvLeftOrRight = (TextView) view;
                new TextCallbackHolder(fragment.getActivity(), Arrays.asList(IndexFourFragment.getZodiacNames(fragment)), new SecondTextViewUpdateCallback(this, tvLeftOrRight));
                break;
            }
            case R.id.tv_index_online_exhibition:
                IndexFourFragment.getHostActivity(fragment).start(LoveValuableFiveFragment.newInstance());
                break;
            // Activation code, or login when no token is stored
            case R.id.nav_open_member_center_holder: {
                // The empty default means a missing token sends the user to login, while any
                // stored non-empty token opens the activation code page.
                String token = (String) SpHelper.get(IndexFourFragment.getHostActivity(fragment), Constants.TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    IndexFourFragment.getHostActivity(fragment).start(ActivationCodeFourFragment.newInstance());
                } else {
                    IndexFourFragment.getHostActivity(fragment).start(LoginFragment.newInstance());
                }
                break;
            }
            // Navigate to WebView
            case R.id.softSpace: {
                // The page URL is BASE_URL followed by the confession detail path, with empty
                // strings and 1 as the other arguments.
                WebViewFourFragment webFragment = WebViewFourFragment.newInstance("", Constants.BASE_URL + "api/confession/detailPage2", "", 1);
                IndexFourFragment.getHostActivity(fragment).start(webFragment);
                // The confession flag is set on the instance only after it has already been handed
                // to start.
                webFragment.setConfessionPage(true);
                break;
            }
            case R.id.nav_header_title_holder:
                IndexFourFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.nav_header_image_holder:
                IndexFourFragment.getHostActivity(fragment).start(WallpaperFragment.newInstance());
                break;
            case R.id.nav_exit: {
                // Only an empty-string tag opens the video teaching page; a non-empty tag does
                // nothing, and a null tag makes equals throw.
                String data = (String) view.getTag();
                if (data.equals("")) {
                    IndexFourFragment.getHostActivity(fragment).start(VideoTeachFragment.newInstance());
                }
                break;
            }
            case R.id.nav_footer_text_holder:
                IndexFourFragment.getHostActivity(fragment).start(LifeExhibitionHomeFragment.newInstance());
                break;
            case R.id.tv_mp3_name:
                // The tag must hold the MP3 path as a String; it is passed unchanged to the player
                // fragment.
                String mp3Path = (String) view.getTag();
                IndexFourFragment.getHostActivity(fragment).start(MP3PlayFourFragment.newInstance(mp3Path));
                break;
            case R.id.nav_open_phone_center_holder: {
                // The tag carries the whole list item bean, whose videoLink and showVip go to
                // AppUtils.playVideo with false as the last argument.
                HomeListItemBean bean = (HomeListItemBean) view.getTag();
                AppUtils.playVideo(IndexFourFragment.getHostActivity(fragment), bean.videoLink, bean.showVip, false);
                break;
            }
            case R.id.search_entry:
                IndexFourFragment.getHostActivity(fragment).start(VerbalTrickSearchFourFragment.newInstance());
                break;
            case R.id.ranking_entry:
                IndexFourFragment.getHostActivity(fragment).start(VerbalTrickRankingFourList.newInstance());
                break;
            default:
                break;
        }
    }
}
