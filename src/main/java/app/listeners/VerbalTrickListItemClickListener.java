/*
 * Routes child clicks from the list adapter by view id. Two ids toggle a pair of TextViews, giving
 * the clicked one btn_shape and index_top while the other, read from the clicked view's tag, gets
 * the search background and focus_on colour, then try a search; a third search id only searches. A
 * search trims an EditText's text into the fragment's keyword, clears the list, enters search
 * mode, loads page 1 and calls onSearch, while an empty keyword only toasts a prompt. The gate
 * differs per id: the words flag or a stored token.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import util.SpHelper;
import config.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.LoginFragment;
import com.quarato.norvaren.fragment.OpenMemberFragment;
import com.quarato.norvaren.fragment.VerbalTrickListFragment;
import toast.ToastUtils;

/**
 * Item child click listener for {@link com.quarato.norvaren.fragment.VerbalTrickListFragment}.
 */
public class VerbalTrickListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickListItemClickListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            // The plain tag holds the other TextView of the pair and the EditText sits under
            // tag_search_edit, so both tags must be set on this view.
            case R.id.delete_icon: {
                TextView textView = (TextView) view.getTag();
                TextView textViewHot = (TextView) view;
                textViewHot.setBackgroundResource(R.drawable.btn_shape);
                textView.setBackgroundResource(R.color.index_search_bg);
                textViewHot.setTextColor(fragment.getResources().getColor(R.color.index_top));
                textView.setTextColor(fragment.getResources().getColor(R.color.focus_on));

                // Any words value other than "0" allows searching; "0" shows the member dialog
                // instead, updating the message of an existing one before showing it.
                if (!VerbalTrickListFragment.getWords(fragment).equals("0")) {
                    EditText editText = (EditText) view.getTag(R.id.tag_search_edit);
                    VerbalTrickListFragment.setKeyword(fragment, editText.getText().toString().trim());
                    // The keyword is trimmed first, so input of only spaces counts as empty and
                    // shows the prompt without clearing the list.
                    if (!TextUtils.isEmpty(VerbalTrickListFragment.getKeyword(fragment))) {
                        // The list is emptied before loadData so page 1 starts from an empty list.
                        VerbalTrickListFragment.getDataList(fragment).clear();
                        VerbalTrickListFragment.setSearchMode(fragment, true);
                        VerbalTrickListFragment.loadData(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getType(fragment));
                        fragment.onSearch();
                    } else {
                        ToastUtils.show(VerbalTrickListFragment.getHostActivity(fragment), "请输入妹子说的话搜索聊天话术");
                    }
                } else {
                    if (VerbalTrickListFragment.getMemberDialog(fragment) != null) {
                        VerbalTrickListFragment.getMemberDialog(fragment).setMessage("仅限会员观看");
                        VerbalTrickListFragment.getMemberDialog(fragment).show();
                    } else {
                        VerbalTrickListFragment.showMemberDialog(fragment, "仅限会员观看");
                    }
                }
                break;
            }
            case R.id.search_icon: {
                TextView textViewHot = (TextView) view.getTag();
                TextView textViewNew = (TextView) view;
                textViewNew.setBackgroundResource(R.drawable.btn_shape);
                textViewHot.setBackgroundResource(R.color.index_search_bg);
                textViewNew.setTextColor(fragment.getResources().getColor(R.color.index_top));
                textViewHot.setTextColor(fragment.getResources().getColor(R.color.focus_on));

                // This id gates on a stored token instead of the words flag; with the empty
                // default, no token sends the user to login with an empty toast.
                String token = (String) SpHelper.get(VerbalTrickListFragment.getHostActivity(fragment), Constants.TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    EditText editText = (EditText) view.getTag(R.id.tag_search_edit);
                    VerbalTrickListFragment.setKeyword(fragment, editText.getText().toString().trim());
                    if (!TextUtils.isEmpty(VerbalTrickListFragment.getKeyword(fragment))) {
                        VerbalTrickListFragment.getDataList(fragment).clear();
                        VerbalTrickListFragment.setSearchMode(fragment, true);
                        VerbalTrickListFragment.loadData(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getType(fragment));
                        fragment.onSearch();
                    } else {
                        ToastUtils.show(VerbalTrickListFragment.getHostActivity(fragment), "请输入妹子说的话搜索聊天话术");
                    }
                } else {
                    VerbalTrickListFragment.getHostActivity(fragment).start(LoginFragment.newInstance());
                    ToastUtils.show(VerbalTrickListFragment.getHostActivity(fragment), "");
                }
                break;
            }
            case R.id.open_member_button:
                // The member page is started for a result under request code 1003, on the activity
                // returned by getActivityForMember.
                VerbalTrickListFragment.getActivityForMember(fragment).startForResult(OpenMemberFragment.newInstance(), 1003);
                break;
            case R.id.search_button:
                if (!VerbalTrickListFragment.getWords(fragment).equals("0")) {
                    // Unlike the two ids above, this button keeps its EditText in the plain tag
                    // rather than under tag_search_edit.
                    EditText editText = (EditText) view.getTag();
                    VerbalTrickListFragment.setKeyword(fragment, editText.getText().toString().trim());
                    if (!TextUtils.isEmpty(VerbalTrickListFragment.getKeyword(fragment))) {
                        VerbalTrickListFragment.getDataList(fragment).clear();
                        VerbalTrickListFragment.setSearchMode(fragment, true);
                        VerbalTrickListFragment.loadData(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getType(fragment));
                        fragment.onSearch();
                    } else {
                        ToastUtils.show(VerbalTrickListFragment.getHostActivity(fragment), "请输入妹子说的话搜索聊天话术");
                    }
                } else {
                    if (VerbalTrickListFragment.getMemberDialog(fragment) != null) {
                        VerbalTrickListFragment.getMemberDialog(fragment).setMessage("仅限会员观看");
                        VerbalTrickListFragment.getMemberDialog(fragment).show();
                    } else {
                        VerbalTrickListFragment.showMemberDialog(fragment, "仅限会员观看");
                    }
                }
                break;
            // Other ids are ignored.
            default:
                break;
        }
    }
}
