/*
 * Sends a tapped list position to one of two screens, chosen by kind: 2 casts target to Profile
 * and applies the picked avatar, and any other kind casts it to Ranking and opens Statistics for
 * that row. Kind and target must come as a matching pair, or the cast throws ClassCastException.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import com.brateno.snake_land.Profile;
import com.brateno.snake_land.Ranking;
import com.brateno.snake_land.RankingTouchListener;
import com.brateno.snake_land.Statistics;

/**
 * A list tap, by kind: 2 takes the tapped avatar of Profile's grid; 3 opens Statistics for the
 * tapped Ranking row.
 */
public final class ItemClickAction implements RankingTouchListener.ItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 2: {
                Profile profile = (Profile) target;
                // position indexes avatarNames, and the stored name is also the drawable resource
                // name resolved on the next line.
                profile.avatar = profile.avatarNames.get(position);
                profile.avatarView.setImageResource(profile.getResources().getIdentifier(profile.avatar, "drawable", profile.getPackageName()));
                profile.avatarPickerLayout.setVisibility(View.GONE);
                profile.saveButton.setVisibility(View.VISIBLE);
                profile.editIcon.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                Ranking ranking = (Ranking) target;
                Intent statistics = new Intent(ranking, Statistics.class);
                // The row's userId, with the ranking's userCount and networkMode, are passed as
                // extras under these keys.
                statistics.putExtra("user_id", ranking.rankingEntries.get(position).userId);
                statistics.putExtra("all_user", ranking.userCount);
                statistics.putExtra("game_mode", ranking.networkMode);
                ranking.startActivity(statistics);
            }
        }
    }
}
