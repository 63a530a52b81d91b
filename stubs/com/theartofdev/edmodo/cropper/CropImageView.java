// Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo.cropper), which
// no registry here serves. The game uses only its Guidelines setting, so only that is here.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
