/*
 * Binds leaderboard entries to rows and sends profile-image confirmations. onCreateViewHolder
 * inflates a row, and RankingViewHolder caches its subviews. onBindViewHolder fills the row from
 * the ShopItem at that position: flag, avatar, name, score and a 1-based rank. The static
 * confirmMode flag switches every row between showing the score and showing accept and decline
 * buttons. confirmProfileImage posts a user's picture state to the backend and reports the outcome
 * in a Toast.
 */
package com.brateno.snake_land;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import callbacks.RequestCallback;
import app.listeners.DefaultItemClickListener;
import app.listeners.ItemClickListener;
import network.HttpRequest;
import errors.RequestError;

public final class RankingAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<BaseActivity.ShopItem> items;
    public final int itemBackground;

    /**
     * Static, so it is shared by every adapter instance and survives rebinding. Only the exact
     * string "yes" turns on confirm mode, and any other value shows scores. Rows change only when
     * they are next bound.
     */
    public static String confirmMode = "no";

    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flagView;
        public final TextView nameView;
        public final TextView scoreView;
        public final TextView rankView;
        public final RelativeLayout rowLayout;
        public final CircleImageView avatarView;
        public final TextView acceptButton;
        public final TextView declineButton;

        public RankingViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.flagView);
            nameView = view.findViewById(R.id.nameView);
            scoreView = view.findViewById(R.id.scoreView);
            rankView = view.findViewById(R.id.rankView);
            rowLayout = view.findViewById(R.id.rl_item_bg);
            avatarView = view.findViewById(R.id.avatar);
            acceptButton = view.findViewById(R.id.acceptProfileButton);
            declineButton = view.findViewById(R.id.declineProfileButton);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RankingAdapter.RankingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_ranking, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        RankingViewHolder rankingViewHolder = (RankingViewHolder)holder;
        rankingViewHolder.scoreView.setVisibility(View.VISIBLE);

        // The country becomes a drawable name by lowercasing and swapping spaces for underscores,
        // so "New Zealand" gives "new_zealand". The flag view is then hidden whatever it resolves
        // to.
        String flagName = this.items.get(position).country.toLowerCase(Locale.ROOT).replace(" ", "_");
        ImageView flagView = rankingViewHolder.flagView;
        flagView.setImageResource(this.context.getResources().getIdentifier(flagName, "drawable", this.context.getPackageName()));
        flagView.setVisibility(View.GONE);

        // Avatar names work as markers: a name holding "av_" is looked up as a local drawable, a
        // name holding "pic_" is fetched by Glide from the backend's profile_images path with the
        // name appended, and any other name leaves the view empty.
        String avatarName = this.items.get(position).avatar;
        // A name containing "av_" is a bundled drawable and wins over "pic_". A name with neither
        // shows no avatar.
        if (avatarName.contains("av_")) {
            int avatarId = this.context.getResources().getIdentifier(avatarName, "drawable", this.context.getPackageName());
            rankingViewHolder.avatarView.setImageResource(avatarId);
        } else if (avatarName.contains("pic_")) {
            // uploaded profile pictures are loaded from the server
            RequestManager requestManager = Glide.with(this.context);
            String string6 = BaseActivity.bannerStandardId;
            String imageUrl = "http://backend.example/snake//profile_images/".concat(avatarName);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder = requestBuilder.load(imageUrl);
            requestBuilder.into(rankingViewHolder.avatarView);
        } else {
            // A recycled holder may still have a Glide load pending for an earlier row. Clearing
            // it first stops that image from landing on this row later.
            Glide.with(this.context).clear(rankingViewHolder.avatarView);
            rankingViewHolder.avatarView.setImageDrawable(null);
        }

        rankingViewHolder.nameView.setText(this.items.get(position).playerName);
        rankingViewHolder.scoreView.setText(this.items.get(position).score);
        // Rank comes from the list position, so it is only right once the list is sorted.
        rankingViewHolder.rankView.setText(String.valueOf(position + 1));

        RelativeLayout relativeLayout = rankingViewHolder.rowLayout;
        relativeLayout.setBackgroundResource(this.itemBackground);

        // Each click listener captures the position at bind time. The confirm branch hides the
        // score, and the else branch restores visibility, because a recycled row may still carry
        // the other mode's state.
        if (confirmMode.equals("yes")) {
            rankingViewHolder.scoreView.setVisibility(View.GONE);
            rankingViewHolder.acceptButton.setVisibility(View.VISIBLE);
            rankingViewHolder.declineButton.setVisibility(View.VISIBLE);
            rankingViewHolder.acceptButton.setOnClickListener(new ItemClickListener(this, position));
            rankingViewHolder.declineButton.setOnClickListener(new DefaultItemClickListener(this, position));
        } else {
            rankingViewHolder.scoreView.setVisibility(View.VISIBLE);
            rankingViewHolder.acceptButton.setVisibility(View.GONE);
            rankingViewHolder.declineButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends user_id, pic_state and avatar as body parameters in a request tagged
     * "confirmProfileImage". The result is only logged and shown as a Toast, and the list is left
     * unchanged.
     */
    public final void confirmProfileImage(String userId, String picState, String avatar) {
        String string4 = BaseActivity.bannerStandardId;
        string4 = "http://backend.example/snake/confirm_profile_image.php";
        HttpRequest.RequestParams requestParams = new HttpRequest.RequestParams<>(string4);
        HashMap values = requestParams.bodyParams;
        values.put("user_id", userId);
        values.put("pic_state", picState);
        values.put("avatar", avatar);
        requestParams.tag = "confirmProfileImage";
        new HttpRequest<>(requestParams).execute(new RequestCallback() {
            @Override
            public final void onError(RequestError requestError) {
                Log.e("cProfileImage_error", String.valueOf(requestError));
            }

            @Override
            public final void onSuccess(String response) {
                // The response is matched by substring, and "success" is tested first. A body
                // containing neither word produces no Toast at all.
                if (response.contains("success")) {
                    Log.e("confirmProfileImage ", "success");
                    Toast.makeText(RankingAdapter.this.context, RankingAdapter.this.context.getString(R.string.saved_succsfully), Toast.LENGTH_SHORT).show();
                } else if (response.contains("failed")) {
                    Log.e("confirmProfileImage", "error");
                    Toast.makeText(RankingAdapter.this.context, RankingAdapter.this.context.getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The adapter keeps the caller's list itself, so later changes to it show up after a notify
     * call.
     */
    public RankingAdapter(Context context, ArrayList<BaseActivity.ShopItem> items, int itemBackground) {
        this.context = context;
        this.items = items;
        this.itemBackground = itemBackground;
    }
}
