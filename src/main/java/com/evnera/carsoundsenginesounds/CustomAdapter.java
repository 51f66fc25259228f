/*
 * Binds two lists matched by position, captions (the adapter's own items) and drawable resource
 * ids, to inflated spinner_row views. getView fills one row for a position, and getDropDownView
 * delegates to it, so the closed spinner and its open list bind rows the same way.
 */
package com.evnera.carsoundsenginesounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each item's thumbnail and caption, in the spinner and in its
 * drop-down alike.
 */
public class CustomAdapter extends ArrayAdapter<String> {
    /**
     * Drawable ids read by the same position as the captions, so this list must be at least as
     * long as the titles, or get(position) throws IndexOutOfBoundsException.
     */
    private final ArrayList<Integer> spinnerImages;

    public CustomAdapter(Context context, ArrayList<String> spinnerTitles, ArrayList<Integer> spinnerImages) {
        // Passing the titles to ArrayAdapter makes getCount and getItem come from them, so the
        // count, e.g. 3 items, is the caption count.
        super(context, R.layout.spinner_row, spinnerTitles);
        this.spinnerImages = spinnerImages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a null convertView costs a new inflation.
        if (convertView == null) {
            // attachToRoot is false because the spinner adds the returned row to its parent
            // itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_row, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.spinnerImage);
        TextView title = convertView.findViewById(R.id.spinnerTitle);
        image.setImageResource(spinnerImages.get(position));
        title.setText(getItem(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
