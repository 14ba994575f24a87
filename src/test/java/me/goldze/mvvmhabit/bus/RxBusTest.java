package me.goldze.mvvmhabit.bus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;

/**
 * A posted event reaches current subscribers of its type only.
 */
public class RxBusTest {

    @Test
    public void postReachesSubscribersOfItsTypeAfterSubscription() {
        RxBus.getDefault().post("before");
        List<String> strings = new ArrayList<>();
        List<Integer> ints = new ArrayList<>();
        Disposable a = RxBus.getDefault().toObservable(String.class).subscribe(strings::add);
        Disposable b = RxBus.getDefault().toObservable(Integer.class).subscribe(ints::add);

        RxBus.getDefault().post("hello");
        RxBus.getDefault().post(7);
        a.dispose();
        RxBus.getDefault().post("after");
        b.dispose();

        assertEquals(Collections.singletonList("hello"), strings);
        assertEquals(Collections.singletonList(7), ints);
    }
}
