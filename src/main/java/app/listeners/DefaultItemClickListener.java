/*
 * Resets a ranking row's profile image by passing the row's userId with the fixed values "0" and
 * "av_0" to the adapter's confirmProfileImage.
 */
package app.listeners;

import android.view.View;

import com.brateno.snake_land.RankingAdapter;

public final class DefaultItemClickListener implements View.OnClickListener {
    public final RankingAdapter owner;
    public final int position;

    public DefaultItemClickListener(RankingAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up at click time, so a changed list can give a different user at the
        // same position.
        owner.confirmProfileImage(owner.items.get(position).userId, "0", "av_0");
    }
}
