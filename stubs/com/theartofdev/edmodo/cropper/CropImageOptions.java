// Stand-in for the image cropper library's CropImageOptions (com.theartofdev.edmodo.cropper),
// which no registry here serves: the options the game sets before it opens the crop screen, under
// the names the game uses (h, O, v and i are switches and a colour of the crop window).
package com.theartofdev.edmodo.cropper;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean h = true;
    public boolean O = true;
    public int v = Color.WHITE;
    public boolean i = true;

    public CropImageOptions() {
    }

    /** Checks the options; every value the game can set here is valid. */
    public void validate() {
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
            options.h = in.readInt() != 0;
            options.O = in.readInt() != 0;
            options.v = in.readInt();
            options.i = in.readInt() != 0;
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(h ? 1 : 0);
        dest.writeInt(O ? 1 : 0);
        dest.writeInt(v);
        dest.writeInt(i ? 1 : 0);
    }
}
