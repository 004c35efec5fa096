/*
 * Builds string-backed spinner adapters for sort and time-filter choices on search results. Both
 * option lists become an anonymous BaseSpinnerAdapter through getSpinnerForFilter, which reads
 * labels straight from the given list by position. Callers therefore read a selection by its
 * index, in the order the items were added.
 */
package com.qualarel.fenrivik.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;

import com.qualarel.fenrivik.base.adapters.BaseSpinnerAdapter;

import fenrivik.base.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerHelper {
    /**
     * Positions are price 0, duration 1, departure 2 and arrival 3, plus emissions at 4 only when
     * showEmissionFilter is true, which gives five items instead of four.
     */
    public static BaseSpinnerAdapter<String> getSpinnerForSort(@NonNull Context context, @NonNull Boolean showEmissionFilter) {
        List<String> items = new ArrayList<>();
        items.add(context.getResources().getString(R.string.search_results_filter_price));
        items.add(context.getResources().getString(R.string.search_results_filter_duration));
        items.add(context.getResources().getString(R.string.search_results_filter_departure));
        items.add(context.getResources().getString(R.string.search_results_filter_arrival));

        if(showEmissionFilter) {
            items.add(context.getResources().getString(R.string.search_results_filter_co2emissions));
        }

        return getSpinnerForFilter(context, items);
    }

    /**
     * Three fixed choices in this order: by arrival 0, by departure 1, all times 2.
     */
    public static SpinnerAdapter getSpinnerForArrival(Context context) {
        List<String> items = new ArrayList<>();
        items.add(context.getResources().getString(R.string.search_results_filter_by_arrival));
        items.add(context.getResources().getString(R.string.search_results_filter_by_departure));
        items.add(context.getResources().getString(R.string.search_results_filter_by_all_times));
        return getSpinnerForFilter(context, items);
    }

    /**
     * The adapter keeps a reference to the given list rather than a copy, so getCount and
     * getDisplayName reflect any later change to that list.
     */
    @NonNull
    public static BaseSpinnerAdapter<String> getSpinnerForFilter(Context context, List<String> strings) {
        final List<String> finalStrings = strings;
        return new BaseSpinnerAdapter<String>(context) {

            @Override
            public int getCount() {
                return finalStrings.size();
            }

            @Override
            public String getItem(int position) {
                // getItem and getDisplayName return the same label for a position; an index
                // outside 0 to size minus 1 throws from List.get.
                return getDisplayName(position);
            }

            @Override
            public View getDropDownView(int pos, View view, ViewGroup parent) {
                // The open drop-down rows and the closed spinner use different layouts, and both
                // are passed to the inherited getLayoutView.
                return getLayoutView(pos, view, parent, R.layout.sort_spinner_layout);
            }

            @Override
            public View getView(int pos, View view, ViewGroup parent) {
                return getLayoutView(pos, view, parent, R.layout.spinner_item_dark);
            }

            @Override
            public void setData(View view, int pos) {
                super.setData(view, pos);
            }

            @Override
            public String getDisplayName(int i) {
                return finalStrings.get(i);
            }
        };
    }
}
