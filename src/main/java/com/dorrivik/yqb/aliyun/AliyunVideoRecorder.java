/*
 * Opens the system video picker once, copies the chosen video into the app's external files folder
 * and finishes with a single result for the caller. A cancelled pick or a failed copy both come
 * back as RESULT_CANCELED with no extras.
 */
package com.dorrivik.yqb.aliyun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The recorder screen: the user picks a video, which is copied to a file and returned as a
 * recording is (result_type 4002, "output_path"); backing out returns RESULT_CANCELED.
 */
public class AliyunVideoRecorder extends Activity {
    private static final int REQUEST_PICK = 1;

    public static void startRecordForResult(Activity act, int requestCode, AliyunSnapVideoParam param) {
        // the user picks a video, so the recording settings go unused
        act.startActivityForResult(new Intent(act, AliyunVideoRecorder.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker opens only on first creation. After a restore, the picker is already open and
        // its result still arrives, so launching it again would stack a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent result = new Intent();
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Each copy is named with a millisecond timestamp, as in record_<millis>.mp4, so
                // separate picks do not overwrite one another.
                File file = new File(getExternalFilesDir(null), "record_" + System.currentTimeMillis() + ".mp4");
                copy(data.getData(), file);
                result.putExtra("result_type", 4002);
                result.putExtra("output_path", file.getPath());
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                setResult(RESULT_CANCELED, result);
            }
        } else {
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }

    private void copy(Uri uri, File file) throws IOException {
        // try-with-resources closes both streams even when a read or write throws, and the
        // exception then reaches onActivityResult.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
