/*
 * Builds the popup from the popup_grid layout at full width, fills its grid with the titles of the
 * given categories, and shows itself under the anchor from inside the constructor. A tap passes
 * the category at that index, and the index, to the listener, then dismisses the popup.
 */
package com.quarato.norvaren.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup under the anchor with a titled grid of categories; a pick is reported and closes it.
 */
public class GridPopupWindow extends PopupWindow {

    public interface ClassifySelectListener {
        void onSelect(ClassifyBean bean, int index);
    }

    public GridPopupWindow(Context context, View anchor, String title, final List<ClassifyBean> list, final ClassifySelectListener listener) {
        // The final true makes the popup focusable, so it receives key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.popup_grid, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) getContentView().findViewById(R.id.popup_title)).setText(title);
        // titles keeps the order of list, so a grid position indexes list directly.
        List<String> titles = new ArrayList<>();
        for (ClassifyBean bean : list) {
            titles.add(bean.title);
        }
        GridView grid = getContentView().findViewById(R.id.popup_grid);
        grid.setAdapter(new ArrayAdapter<>(context, R.layout.item_popup_grid, titles));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSelect(list.get(position), position);
                dismiss();
            }
        });
        // Because the constructor shows the popup, building the object is enough; the anchor must
        // already be attached to a window.
        showAsDropDown(anchor);
    }
}
