/*
 * Feeds a RecyclerView with one circular image per string in names. Each row inflates the option
 * layout once. At bind time, the row's string is resolved as a drawable resource name in the app
 * package. The adapter keeps the list it was given, not a copy, and getItemCount reads that list's
 * size on every call.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brateno.snake_land.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class DiceImageAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> names;
    public final Context context;

    public DiceImageAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.option, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an ImageViewHolder for every view
        // type.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        String name = names.get(position);
        // getIdentifier returns 0 when no drawable has this name, and that 0 is passed on as is.
        int imageResource = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        imageViewHolder.image.setImageResource(imageResource);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // image_option in the option layout must be a CircleImageView, or this cast throws.
            image = (CircleImageView) itemView.findViewById(R.id.image_option);
        }
    }
}
