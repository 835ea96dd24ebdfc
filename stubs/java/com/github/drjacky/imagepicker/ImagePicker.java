// Stand-in for the ImagePicker library (com.github.drjacky.imagepicker), written for
// this app: a builder that makes the Intent the app launches for a result. The Intent
// opens ImagePickerActivity, which asks the system gallery for an image, optionally
// centre-crops it to the requested ratio, and returns RESULT_OK with the image Uri as data.
// Java callers reach it both as ImagePicker.with(...) and, as with a Kotlin companion
// object, as ImagePicker.Companion.with(...).
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.drjacky.imagepicker.constant.ImageProvider;

public final class ImagePicker {
    public static final Companion Companion = new Companion();

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean crop;
        private float cropX;
        private float cropY;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** The gallery is the only source here, so this changes nothing. */
        public Builder galleryOnly() {
            return this;
        }

        /** The gallery is the only source here, so this changes nothing. */
        public Builder provider(ImageProvider provider) {
            return this;
        }

        /** Crop with no fixed ratio: there is no crop screen here, so the whole image is kept. */
        public Builder crop() {
            crop = true;
            cropX = 0f;
            cropY = 0f;
            return this;
        }

        /** Centre-crop the picked image to the ratio x:y. */
        public Builder crop(float x, float y) {
            // The library opens a crop screen at this ratio; here the centre is cut without asking
            // the user.
            crop = true;
            cropX = x;
            cropY = y;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(ImagePickerActivity.EXTRA_CROP, crop);
            intent.putExtra(ImagePickerActivity.EXTRA_CROP_X, cropX);
            intent.putExtra(ImagePickerActivity.EXTRA_CROP_Y, cropY);
            return intent;
        }
    }
}
