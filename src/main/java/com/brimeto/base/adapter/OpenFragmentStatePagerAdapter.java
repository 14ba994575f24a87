package com.brimeto.base.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Implementation of {@link androidx.viewpager.widget.PagerAdapter} that
 * uses a {@link Fragment} to manage each page. This class also handles
 * saving and restoring of fragment's state.
 *
 * <p>When pages are not visible to the user, their entire fragment may be
 * destroyed, only keeping the saved state of that fragment.
 *
 * <p>The host ViewPager must have a valid ID set.
 */
public abstract class OpenFragmentStatePagerAdapter<T,F extends Fragment> extends androidx.viewpager.widget.PagerAdapter {

    private static final boolean DEBUG_LOGGING = false;

    private static final String TAG = "FragmentStatePagerAdapt";

    private final FragmentManager fragmentManager;

    private FragmentTransaction currentTransaction = null;

    /**
     * Indexed by page position; a null entry means no state was saved for that position.
     */
    private final ArrayList<Fragment.SavedState> savedFragmentStates = new ArrayList<Fragment.SavedState>();
    /**
     * 用来保存Fragment的实例集合
     */
    protected ArrayList<ItemInfo<T,F>> itemInfos = new ArrayList<>();

    private F currentPrimaryFragment = null;

    /**
     * Set by getItemPosition. checkProcessCacheChanged then moves entries to their updated
     * positions.
     */
    private boolean cacheDirty = false;


    /**
     * <p>Subclasses must implement this to receive a {@link Fragment} to be added the
     * container</p>
     *
     * @param position The position of the {@link Fragment} to return.
     * @return The {@link Fragment} to be added the container
     */
    public abstract F getItem(int position);

    /**
     * Return the data to be associated with the page at a given position.
     *
     * Override it to return the data to the current position
     *
     * @param position The page position whose data you require.
     * @return The data associated with the specified position
     */
    public abstract T getItemData(int position);

    /**
     * Compare that the two data are the same or not.
     *
     * Override it
     *
     * @param obj1 The first data to be compared to an other
     * @param obj2 The other data to be compared to the first
     * @return Return true if the two data are the same, otherwise return false
     */
    public abstract boolean dataEquals(T obj1, T obj2);

    /**
     * Return the position corresponding to the data passed in.
     * returns POSITION_NONE if cannot find the position of data in data set
     *
     * @param data The page data whose position(or index) you want to know
     * @return The position Or POSITION_NONE
     */
    public abstract int getDataPosition(T data);

    /**
     * 按每项记录的position重新排列缓存列表
     * 调用这个方法会重新排列数据，所以一定要保证在重新排列前，循环里删除了用最新的数据position，在循环外尽早的调用这个方法
     */
    private void checkProcessCacheChanged() {
        // Rebuilds itemInfos so each entry sits at the index of its own stored position. Entries
        // with a negative position, such as POSITION_NONE, are dropped. Example: [A(pos 0), B(pos
        // 2)] becomes [A, null, B]. If two entries share a position, the later one wins.
        if (!cacheDirty) {
            return;
        }
        cacheDirty = false;

        //要重新排列列表了，防止出错，这里就新建一个列表
        ArrayList<ItemInfo<T,F>> newList = new ArrayList<>(itemInfos.size());

        //这里预置数据的个数，不要且不能用clone
        for (int i = 0; i < itemInfos.size(); i++) {
            // Padding with nulls lets set() work at any old index; the list grows further below if
            // a position exceeds the old size.
            newList.add(null);
        }

        //把数据赋值到新的list里
        for (ItemInfo<T,F> itemInfo : itemInfos) {
            if(itemInfo!=null && itemInfo.position>=0) {

                while (newList.size() <= itemInfo.position) {
                    newList.add(null);
                }

                newList.set(itemInfo.position, itemInfo);
            }
        }

        itemInfos = newList;
    }

    protected F getFragmentAt(int pos) {
        return itemInfos.size() > pos && itemInfos.get(pos) != null ? itemInfos.get(pos).fragment : null;
    }

    protected F getFragmentOrNull(int pos) {
        return pos<0 || pos>=itemInfos.size() || itemInfos.get(pos)==null ? null : itemInfos.get(pos).fragment;
    }

    public OpenFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added to the container by its id below, so NO_ID cannot work.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //如果itemInfos数组有对应的值
        if(itemInfos.size()>position){
            //获取item的某个页面的实体类数据
            ItemInfo<T, F> itemInfo = itemInfos.get(position);
            //如果这个实体类数据不为空
            if(itemInfo!=null){
                //并且实体类数据利面保存的position与当前的postion相同
                if(itemInfo.position==position){
                    //直接中断了，就认为原来的值是正确的，默认itemInfos数组其余有值的项也是正常的
                    return itemInfo;
                }
                //执行其余的代码之前，肯定要先更新重复的值及置空值（注意，这里在更新值的时候，用了最新的postion）
                checkProcessCacheChanged();
            }
        }

        // One transaction is shared by all instantiate and destroy calls of an update, and
        // committed in finishUpdate.
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        F fragment = getItem(position);

        // Restores state saved by destroyItem for this same position, if there is any.
        if (savedFragmentStates.size() > position) {
            Fragment.SavedState fss = savedFragmentStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }

        // Pads with nulls so set(position) does not throw.
        while (itemInfos.size() <= position) {
            itemInfos.add(null);
        }

        // New pages start hidden; setPrimaryItem makes the current one visible.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        ItemInfo<T, F> itemInfo= new ItemInfo<>(fragment, getItemData(position), position);

        itemInfos.set(position, itemInfo);

        currentTransaction.add(container.getId(), fragment);

        // The ItemInfo, not the fragment, is the page key. isViewFromObject, destroyItem,
        // setPrimaryItem and getItemPosition cast it back.
        return itemInfo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ItemInfo<T, F> itemInfo = (ItemInfo<T, F>) object;

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        while (savedFragmentStates.size() <= position) {
            savedFragmentStates.add(null);
        }

        // State is saved only for added fragments. Otherwise the slot is nulled so an older state
        // is not applied to a new fragment at this position.
        if (itemInfo.fragment.isAdded()) {
            savedFragmentStates.set(position, fragmentManager.saveFragmentInstanceState(itemInfo.fragment));

        } else {
            savedFragmentStates.set(position, null);
        }

        // Clearing the slot makes the next instantiateItem at this position build a new fragment.
        itemInfos.set(position, null);

        currentTransaction.remove(itemInfo.fragment);

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = ((ItemInfo<T, F>) object).fragment;
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            //noinspection unchecked
            currentPrimaryFragment = (F) fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Allows commit after the host's state was saved instead of throwing; this transaction
            // may then be lost.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
        }
    }

    /**
     * 获取当前页面的Fragment对象
     * @return 当前页面的Fragment
     */
    public F getCurrentPrimaryItem() {
        return currentPrimaryFragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {

        ItemInfo<T, F> itemInfo = (ItemInfo<T, F>) o;

        return itemInfo.fragment.getView() == view;
    }


    @Override
    public Parcelable saveState() {
        Bundle state = null;

        // Bundle layout: "states" holds the saved-state array, and "f" plus the index holds each
        // added fragment (position 3 is stored under "f3"). restoreState reads the same keys.
        if (savedFragmentStates.size() > 0) {
            state = new Bundle();

            Fragment.SavedState[] fss = new Fragment.SavedState[savedFragmentStates.size()];
            savedFragmentStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }

        for (int i = 0; i < itemInfos.size(); i++) {
            ItemInfo<T, F> itemInfo = itemInfos.get(i);

            Fragment f = null;

            // For a null entry f stays null and the check below skips it.
            if (itemInfo != null && (f = itemInfo.fragment) == null) continue;

            if (f != null && f.isAdded()) {

                if (state == null) {
                    state = new Bundle();
                }

                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);

            }
        }

        // Null when there is neither saved state nor an added fragment.
        return state;
    }

    /**
     * Please call this method after you changed the value of data by yourself
     */
    @Override
    public void notifyDataSetChanged() {

        // During super, ViewPager calls getItemPosition for its pages, which updates stored
        // positions and sets cacheDirty. Only afterwards is the cache rearranged.
        super.notifyDataSetChanged();//此项定义于PagerAdapter

        //在处理完自定义程序后，调用此方法
        checkProcessCacheChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marked dirty on every call, even when nothing moved.
        cacheDirty = true;

        ItemInfo<T, F> itemInfo = (ItemInfo<T, F>) object;
        // ItemInfo does not override equals, so this finds the same instance.
        int oldPosition = itemInfos.indexOf(itemInfo);

        if(oldPosition>=0){

            T oldData = itemInfo.data;
            T newData = getItemData(oldPosition);

            if(dataEquals(oldData, newData)){
                //数据一样了
                return POSITION_UNCHANGED;
            }else {
                //***
                //要更新View了
                //***

                ItemInfo<T, F> newItemInfo = itemInfos.get(oldPosition);
                // The new index comes from the old data. A negative result becomes POSITION_NONE,
                // so ViewPager destroys the page.
                int newPosition = getDataPosition(oldData);//根据老数据找到当前数据源中的位置(可能为NONE_POSITION)

                //变为-2时，那么ViewPager中的这个View就会被移除
                //变为-1时，数据并没有改变
                if(newPosition<0){
                    newPosition = POSITION_NONE;
                }

                //改变存放在缓存中的itemInfo中的位置标识
                if(newItemInfo!=null) {
                    // The stored position is updated so checkProcessCacheChanged moves the entry
                    // to its new index.
                    newItemInfo.position = newPosition;
                }

                return newPosition;

            }
        }else {
            // Objects not in the cache are reported unchanged.
            return POSITION_UNCHANGED;
        }
    }

    /**
     * position is the page index, or POSITION_NONE once the page's data is gone.
     */
    static class ItemInfo<D, F extends Fragment>{
        public ItemInfo(F fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }

        F fragment;
        D data;
        int position;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both caches are rebuilt only from the bundle; getItemData must already answer for
            // every restored index.
            savedFragmentStates.clear();
            itemInfos.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedFragmentStates.add((Fragment.SavedState) fss[i]);
                }
            }

            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    // The index is the key's suffix, e.g. "f3" gives 3.
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (itemInfos.size() <= index) {
                            itemInfos.add(null);
                        }
                        // Restored fragments stay hidden until setPrimaryItem.
                        f.setMenuVisibility(false);

                        ItemInfo<T, F> itemInfo = new ItemInfo<>((F) f, getItemData(index), index);

                        itemInfos.set(index, itemInfo);

                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

}
