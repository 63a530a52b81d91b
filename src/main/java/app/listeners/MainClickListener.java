/*
 * Handles two kinds of click on a Main target. Kind 0 advances its ViewPager one slide and
 * disables the next button once no slide follows. Kind 1 maps the clicked icon id to an app
 * package id and opens that app's store page in the Bazaar app. That happens only when Main's
 * storeName matches the literal in the code.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brateno.snake_land.BaseActivity;
import com.brateno.snake_land.Main;
import com.brateno.snake_land.R;

/**
 * Kind 0 pages forward, kind 1 opens a store listing, and other kinds do nothing.
 */
public final class MainClickListener implements View.OnClickListener {
    public MainClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a Main, or the cast throws.
                BaseActivity baseActivity = (Main) this.target;
                int i = Main.DEFAULT_PAGE;
                // With 3 slides, a click on item 2 gives 3 >= 3 and only disables the button. A
                // click on item 1 moves to item 2 and leaves the button enabled until the next
                // click.
                if (baseActivity.viewPager.getCurrentItem() + 1 >= baseActivity.slideLayoutIds.length) {
                    baseActivity.nextButton.setEnabled(false);
                    return;
                } else {
                    ViewPager viewPager = baseActivity.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    baseActivity.nextButton.setEnabled(true);
                    return;
                }
            case 1:
                final Main main = (Main) this.target;
                final int i2 = Main.DEFAULT_PAGE;
                int id = v.getId();
                String packageId;
                if (id == R.id.img_icons_1) {
                    packageId = "com.example.bestquotes";
                } else if (id == R.id.img_icons_2) {
                    packageId = "com.example.mypiano";
                } else if (id != R.id.img_icons_3) {
                    return;
                } else {
                    packageId = "com.farad.entertainment.kids_animal";
                }

                if (main.storeName.equals("بازار")) {
                    final Intent intentBazaar = new Intent(Intent.ACTION_VIEW);
                    intentBazaar.setData(Uri.parse("bazaar://details?id=" + packageId));
                    intentBazaar.setPackage("com.farsitel.bazaar");
                    main.startActivity(intentBazaar);
                }
                return;
        }
    }

    public final int kind;
    public final Object target;

}
