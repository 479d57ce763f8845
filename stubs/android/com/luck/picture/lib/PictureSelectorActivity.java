package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in gallery: lists the pictures (and, unless only images are asked for, the videos) in the
 * device's shared Pictures and Movies folders; a tap returns that file, cropped around its centre to
 * the asked aspect ratio into the cache when cropping is on.
 */
public class PictureSelectorActivity extends Activity {
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int chooseMode = getIntent().getIntExtra("chooseMode", 0);
        // Only the top-level files of these two shared folders are listed, sorted in by file-name
        // extension, whereas the library finds media by querying the device's media store.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), chooseMode);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), chooseMode);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position)));
        setContentView(list);
    }

    static String mimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "" : type;
    }

    private void collect(File dir, int chooseMode) {
        File[] found = dir == null ? null : dir.listFiles();
        if (found == null) {
            return;
        }
        for (File file : found) {
            String type = mimeType(file);
            if (type.startsWith("image") || (chooseMode != 1 && type.startsWith("video"))) {
                files.add(file);
            }
        }
    }

    private void pick(File file) {
        String cutPath = null;
        // The picture is cropped at once around its centre with no crop screen, whereas the
        // library opens its own crop editor before it returns the result.
        if (getIntent().getBooleanExtra("enableCrop", false)) {
            cutPath = crop(file, getIntent().getIntExtra("aspectX", 0), getIntent().getIntExtra("aspectY", 0));
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(new LocalMedia(Math.abs((long) file.getAbsolutePath().hashCode()), file.getAbsolutePath(), mimeType(file), file.length(), cutPath));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }

    private String crop(File file, int aspectX, int aspectY) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
