/*
 * Supplies the rows of a navigation drawer menu as DuoOptionView items. Each row is bound to a
 * title, the drawable at the same index and a right-arrow drawable. getView records which view
 * shows which row in mOptionViews, so that setViewSelected can change the selected state of the
 * rows on screen.
 */
package com.lanvavio.user.screens.home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvavio.user.R;

import java.util.ArrayList;
import java.util.Collections;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

public class MenuAdapter extends BaseAdapter {

    private ArrayList<String> titleArray = new ArrayList<>();
    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();
    private TypedArray drawableArray;
    private Context context;

    /**
     * Sets only the titles; getView also reads drawableArray and context, which only the
     * three-argument constructor sets.
     */
    MenuAdapter(ArrayList<String> titleArray) {
        this.titleArray = titleArray;
    }

    public MenuAdapter(ArrayList<String> titleArray, TypedArray drawableArray, Context context) {
        this.titleArray = titleArray;
        this.drawableArray = drawableArray;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titleArray.size();
    }

    @Override
    public Object getItem(int position) {
        return titleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives row index the state selected and every other recorded row the opposite.
     * setViewSelected(2, true) selects row 2 and clears the rest, while (2, false) does the
     * reverse. Null slots, which are rows with no view now, are skipped.
     */
    public void setViewSelected(int index, boolean selected) {
        for (int i = 0; i < mOptionViews.size(); i++) {
            if (mOptionViews.get(i) == null)
                continue;
            if (i == index)
                mOptionViews.get(i).setCustomSelected(selected);
            else
                mOptionViews.get(i).setCustomSelected(!selected);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = titleArray.get(position);

        DuoOptionView optionView;
        if (convertView == null)
            optionView = new DuoOptionView(parent.getContext());
        else
            optionView = (DuoOptionView) convertView;

        // Row position indexes titleArray and drawableArray alike, so the two must list their
        // items in the same order.
        optionView.bindCustomView(title,
                drawableArray.getDrawable(position), null,
                context.getResources().getDrawable(R.drawable.arrow_right));
        // mOptionViews holds the view of each row at the row's index: a rebind replaces the entry,
        // and a recycled view leaves the index of the row it showed before (a row not bound now is
        // null).
        Collections.replaceAll(mOptionViews, optionView, null);
        while (mOptionViews.size() <= position)
            mOptionViews.add(null);
        mOptionViews.set(position, optionView);

        return optionView;
    }
}
