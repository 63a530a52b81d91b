package app.listeners;

import com.brateno.snake_land.BaseActivity;

import java.util.Comparator;

/**
 * Orders shop items by coinsCost, highest first. For costs 100, 400 and 250 the order is 400, 250,
 * 100.
 */
public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // The arguments are swapped on purpose; comparing b to a reverses the natural ascending
        // order.
        final BaseActivity.ShopItem item1 = (BaseActivity.ShopItem) b;
        final BaseActivity.ShopItem item2 = (BaseActivity.ShopItem) a;
        return Integer.compare(item1.coinsCost, item2.coinsCost);
    }
}
