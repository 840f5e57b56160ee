// Stand-in for dhaval2404's ImagePicker, camera path only: start() starts the platform's camera
// capture (MediaStore.ACTION_IMAGE_CAPTURE) for a result under REQUEST_CODE. Whatever answers it
// returns RESULT_OK with the picture's file Uri as the result's data, as the library's own result does.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            return this;
        }

        public void start() {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
        }
    }
}
