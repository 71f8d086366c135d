/*
 * Describes one pager page: a title, a width and a layout resource, all fixed at construction.
 */
package top.dalsazo.mqme.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PagerItem {
    private final CharSequence title;
    private final float width;
    private final int layout;

    public PagerItem(CharSequence title, float width, int layout) {
        this.title = title;
        this.width = width;
        this.layout = layout;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates a fresh view on every call; attachToRoot false leaves adding it to the
        // container to the caller.
        return inflater.inflate(layout, container, false);
    }

    public CharSequence getTitle() {
        return title;
    }

    public float getWidth() {
        return width;
    }
}
