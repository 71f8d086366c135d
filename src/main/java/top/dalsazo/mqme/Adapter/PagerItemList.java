/*
 * An ArrayList of PagerItem that also keeps the Context it was created with.
 */
package top.dalsazo.mqme.Adapter;

import android.content.Context;

import java.util.ArrayList;

public class PagerItemList extends ArrayList<PagerItem> {
    private final Context context;

    public PagerItemList(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
