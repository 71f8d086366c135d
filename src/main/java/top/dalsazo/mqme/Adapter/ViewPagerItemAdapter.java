/*
 * Supplies ViewPager pages from a PagerItemList, where each PagerItem builds its own view and
 * provides its title and width. instantiateItem inflates the page into the container and returns
 * the view itself as the page key, which isViewFromObject then matches by identity. viewCache
 * keeps weak references to live page views keyed by position, added on instantiate and removed on
 * destroy.
 */
package top.dalsazo.mqme.Adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewPagerItemAdapter extends PagerAdapter {
    private final PagerItemList items;

    private final LayoutInflater inflater;

    /**
     * Weak references let the pager release page views without this map keeping them in memory.
     */
    private final SparseArrayCompat<WeakReference<View>> viewCache;

    public ViewPagerItemAdapter(PagerItemList items) {
        this.items = items;
        this.viewCache = new SparseArrayCompat<WeakReference<View>>(items.size());
        this.inflater = LayoutInflater.from(items.getContext());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = getItem(position).createView(inflater, container);
        container.addView(v);
        viewCache.put(position, new WeakReference<>(v));
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        viewCache.remove(position);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the view object itself as the
        // key.
        return o == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position){
        // ViewPager reads this as a fraction of its own width, so 0.5 makes the page half as wide
        // as the pager.
        return getItem(position).getWidth();
    }

    protected PagerItem getItem(int position) {
        return items.get(position);
    }
}
