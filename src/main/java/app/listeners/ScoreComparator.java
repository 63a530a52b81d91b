package app.listeners;

import com.brateno.snake_land.BaseActivity;

import java.util.Comparator;

/**
 * Orders ranking entries by winPercent, highest first. For 10, 40 and 25 the order is 40, 25,
 * 10.
 */
public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // The arguments are swapped on purpose; comparing b to a reverses the natural ascending
        // order.
        final BaseActivity.ShopItem item1 = (BaseActivity.ShopItem) b;
        final BaseActivity.ShopItem item2 = (BaseActivity.ShopItem) a;
        return Integer.compare(item1.winPercent, item2.winPercent);
    }
}
