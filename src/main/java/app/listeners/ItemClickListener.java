/*
 * Sets a ranking row's profile image by passing the clicked row's userId, the value "2" and the
 * row's own avatar to the adapter's confirmProfileImage.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.RankingAdapter;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

    public final RankingAdapter owner;
    public final int position;

    public ItemClickListener(RankingAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<BaseActivity.ShopItem> shopItems = owner.items;
        // The item is read twice at click time from owner.items, so the list must still hold an
        // entry at this position.
        owner.confirmProfileImage(shopItems.get(position).userId, "2", shopItems.get(position).avatar);
    }

}
