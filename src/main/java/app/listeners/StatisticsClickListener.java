package app.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.daasuu.cat.CountAnimationTextView;
import com.brateno.snake_land.R;
import com.brateno.snake_land.Statistics;

import java.text.DecimalFormat;
import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

/**
 * Kind 0 navigates back; every other kind opens the statistics dialog.
 */
public final class StatisticsClickListener implements View.OnClickListener {

    public final int kind;
    public final Statistics statistics;

    public StatisticsClickListener(Statistics stats, int id) {
        this.kind = id;
        this.statistics = stats;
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
                statistics.getClass();
                final Dialog dialog = new Dialog(statistics);
                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_layout);
                Window window = dialog.getWindow();
                // Fails fast with NullPointerException if the dialog has no window.
                Objects.requireNonNull(window);
                // A transparent background (colour 0) lets the layout's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(0));
                Button closeButton = (Button)dialog.findViewById(R.id.close);
                TextView rankName = (TextView)dialog.findViewById(R.id.rank_name);
                TextView dialogSize = (TextView)dialog.findViewById(R.id.size);
                TextView dialogRank = (TextView)dialog.findViewById(R.id.rank);
                CountAnimationTextView centerScore = (CountAnimationTextView)dialog.findViewById(R.id.center_score);
                CountAnimationTextView dialogSize2 = (CountAnimationTextView)dialog.findViewById(R.id.dialog_size);
                CountAnimationTextView dialogRank2 = (CountAnimationTextView)dialog.findViewById(R.id.dialog_rank);
                // The "###,###,###" pattern groups digits, e.g. 1234567 shows as 1,234,567. The
                // same setup is repeated for all three counters.
                centerScore.setDecimalFormat(new DecimalFormat("###,###,###"));
                AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
                centerScore.setInterpolator(accelerateInterpolator);
                centerScore.setAnimationDuration(3000L);
                centerScore.countAnimation(0, statistics.userCount);
                dialogSize2.setDecimalFormat(new DecimalFormat("###,###,###"));
                AccelerateInterpolator accelerateInterpolator2 = new AccelerateInterpolator();
                dialogSize2.setInterpolator(accelerateInterpolator2);
                dialogSize2.setAnimationDuration(3000L);
                dialogSize2.countAnimation(0, statistics.size);
                dialogRank2.setDecimalFormat(new DecimalFormat("###,###,###"));
                AccelerateInterpolator accelerateInterpolator3 = new AccelerateInterpolator();
                dialogRank2.setInterpolator(accelerateInterpolator3);
                dialogRank2.setAnimationDuration(3000L);
                dialogRank2.countAnimation(0, statistics.rank);

                // Language code "fa" selects iran_sans, anything else open_sans. languageCode must
                // not be null.
                final Typeface newType = ResourcesCompat.getFont(statistics,
                        statistics.languageCode.equals("fa") ?
                                R.font.iran_sans_font :
                                R.font.open_sans
                );


                centerScore.setTypeface(newType);
                dialogSize2.setTypeface(newType);
                dialogRank2.setTypeface(newType);

                statistics.applyBoldTypeface(new TextView[]{rankName, dialogSize, dialogRank});


                // Kind 2 reaches the default branch of DialogDismissListener, which dismisses the
                // dialog.
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 2));

                dialog.show();
                break;
        }
    }
}
