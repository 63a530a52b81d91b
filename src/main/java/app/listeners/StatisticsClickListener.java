/*
 * Handles clicks on the Statistics screen. Kind 0 acts as the back button. Any other kind builds a
 * fresh dialog on each click. The dialog counts up from 0 to the activity's userCount, size and
 * rank with locale-aware fonts, and its close button dismisses it.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.graphics.Color;

import com.daasuu.cat.CountAnimationTextView;
import com.brateno.snake_land.R;
import com.brateno.snake_land.Statistics;

import java.text.DecimalFormat;
import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

public final class StatisticsClickListener implements View.OnClickListener {

    public final int kind;
    public final Statistics statistics;

    public StatisticsClickListener(Statistics statistics, int kind) {
        this.kind = kind;
        this.statistics = statistics;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        Statistics statistics = this.statistics;
        switch (i){
            case 0:
                int c = Statistics.zero;
                statistics.onBackPressed();
                break;
            default:
                int c2 = Statistics.zero;
                // A new dialog is created on every click, so repeated clicks can stack several
                // dialogs.
                final Dialog dialog = new Dialog(statistics);
                // The no-title feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_layout);
                Window window = dialog.getWindow();
                // Throws NullPointerException if the dialog has no window.
                Objects.requireNonNull(window);
                // The transparent window background lets the layout's own shape show through.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button closeButton = (Button)dialog.findViewById(R.id.close);
                TextView rankName = (TextView)dialog.findViewById(R.id.rank_name);
                TextView dialogSize = (TextView)dialog.findViewById(R.id.size);
                TextView dialogRank = (TextView)dialog.findViewById(R.id.rank);
                // The layout must contain these ids with these view types, or the casts throw.
                CountAnimationTextView userCountCounter = (CountAnimationTextView)dialog.findViewById(R.id.center_score);
                CountAnimationTextView sizeCounter = (CountAnimationTextView)dialog.findViewById(R.id.dialog_size);
                CountAnimationTextView rankCounter = (CountAnimationTextView)dialog.findViewById(R.id.dialog_rank);
                // Groups digits by thousands, so 1234567 shows as 1,234,567 with the locale's
                // separators.
                userCountCounter.setDecimalFormat(new DecimalFormat("###,###,###"));
                // Each counter starts slowly and speeds up over 3 seconds.
                AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
                userCountCounter.setInterpolator(accelerateInterpolator);
                userCountCounter.setAnimationDuration(3000L);
                userCountCounter.countAnimation(0, statistics.userCount);
                sizeCounter.setDecimalFormat(new DecimalFormat("###,###,###"));
                AccelerateInterpolator accelerateInterpolator2 = new AccelerateInterpolator();
                sizeCounter.setInterpolator(accelerateInterpolator2);
                sizeCounter.setAnimationDuration(3000L);
                sizeCounter.countAnimation(0, statistics.size);
                rankCounter.setDecimalFormat(new DecimalFormat("###,###,###"));
                AccelerateInterpolator accelerateInterpolator3 = new AccelerateInterpolator();
                rankCounter.setInterpolator(accelerateInterpolator3);
                rankCounter.setAnimationDuration(3000L);
                rankCounter.countAnimation(0, statistics.rank);

                // Persian ("fa") uses iran_sans_font and every other language uses open_sans. The
                // counters take this font, while the three labels get the activity's bold
                // typeface.
                final Typeface typeface = ResourcesCompat.getFont(statistics,
                        statistics.languageCode.equals("fa") ?
                                R.font.iran_sans_font :
                                R.font.open_sans
                );


                userCountCounter.setTypeface(typeface);
                sizeCounter.setTypeface(typeface);
                rankCounter.setTypeface(typeface);

                statistics.applyBoldTypeface(new TextView[]{rankName, dialogSize, dialogRank});


                // Kind 2 reaches DialogDismissListener's default branch, which dismisses this
                // dialog.
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 2));

                dialog.show();
                break;
        }
    }
}
