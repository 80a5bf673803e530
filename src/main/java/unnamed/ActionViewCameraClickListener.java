/*
 * When external storage is mounted, starts the camera app to take a photo into the fixed file
 * camera.jpg under the app's folder there. The picture comes back through the ActionView
 * activity's result for request code 1. When storage is not mounted, a dialog shows a prefix
 * string followed by the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class ActionViewCameraClickListener implements View.OnClickListener {

    private ActionView view;

    public ActionViewCameraClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            // The path is the storage root, a separator, then "Android/data/" + package name +
            // "/files/camera.jpg", so every shot reuses the same file.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separatorChar
                    + "Android/data/"
                    + ActionView.getActivity(view).getPackageName() + "/files/camera.jpg";
            File imagefile = new File(path);
            try {
                // Parent folders and the empty file are made only if missing; a failure is logged
                // and the capture still starts with this URI.
                if (!imagefile.exists()) {
                    imagefile.getParentFile().mkdirs();
                    imagefile.createNewFile();
                }
            } catch (IOException e) {
                DialogHelper.logError("ZhuiDebug",
                        "Could not create file.", e);
            }
            DialogHelper.log("ZhuiDebug", path);
            Uri imageFileURI = Uri.fromFile(imagefile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT asks the camera to write the full image to this file instead of
            // returning it in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileURI);
            ActionView.getActivity(view).startActivityForResult(intent, 1);
        } else {
            new AlertDialog.Builder(ActionView.getActivity(view))
                    .setMessage(ActionView.getActivity(view).getString(R.string.dialog_message_sd_busy_prefix)
                            + state)
                    .setCancelable(true).create().show();
        }

    }

}
