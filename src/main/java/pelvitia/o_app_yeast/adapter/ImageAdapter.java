/*
 * Backs a grid of image thumbnails with two parallel lists: thumbnail URIs for display and
 * MediaStore content URIs for the full images, kept at matching indexes. loadImages scans a
 * directory for jpeg files, and add takes one file path. Both resolve the file to a media URI,
 * have MediaStore build a mini thumbnail, then read its path back before appending to both lists.
 * getView wraps each thumbnail in a checkable frame, and remove deletes the media entry along with
 * its list entries.
 */
package pelvitia.o_app_yeast.adapter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.utils.log.Log;

public class ImageAdapter extends BaseAdapter {
    private static final String TAG = "Image Adapter";

    public Context mContext;
    private File mDir;

    /**
     * Thumbnail URIs shown in the grid; index i here pairs with index i in mImageIds.
     */
    private ArrayList<Uri> mThumbIds;

    private ArrayList<Uri> mImageIds;

    public ImageAdapter(Context c) {
        mContext = c;

        mThumbIds = new ArrayList<Uri>();
        mImageIds = new ArrayList<Uri>();
    }

    /**
     * Load Images from specified directory.
     *
     * @param dir
     */
    public String loadImages(File dir) {
        mDir = dir;

        // Reports a status string rather than throwing: not a directory, no jpeg found, all
        // loaded, or some thumbnails missing.
        if (this.mDir.isDirectory()) {

            File[] files = mDir.listFiles();
            boolean loaded = true;
            // noimage stays true until a jpeg name is seen, and loaded turns false when any jpeg
            // lacks a thumbnail row, so the return checks noimage first.
            boolean noimage = true;
            for (int i = 0; i < files.length; i++) {
                // endsWith is case-sensitive, so only lower-case .jpg and .jpeg names are picked
                // up.
                if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".jpeg")) {
                    noimage = false;

                    Uri uri = getImageContentUri(mContext, files[i]);
                    long photoID_long = ContentUris.parseId(uri);

                    // getThumbnail is called first so MediaStore creates the mini thumbnail; its
                    // bitmap is discarded, and the stored path is then read through
                    // queryMiniThumbnail.
                    MediaStore.Images.Thumbnails.getThumbnail(
                            mContext.getContentResolver(), photoID_long,
                            MediaStore.Images.Thumbnails.MINI_KIND, null);
                    Cursor cur = MediaStore.Images.Thumbnails
                            .queryMiniThumbnail(mContext.getContentResolver(), photoID_long,
                                    MediaStore.Images.Thumbnails.MINI_KIND, null);
                    // A jpeg without a thumbnail row goes into neither list, which keeps the two
                    // lists aligned.
                    if (cur != null && cur.getCount() > 0) {

                        cur.moveToFirst();
                        String thumbnailUri = cur.getString(cur
                                .getColumnIndex(MediaStore.Images.Thumbnails.DATA));


                        mThumbIds.add(Uri.parse(thumbnailUri));
                        mImageIds.add(uri);

                    } else loaded = false;

                    if (cur != null) cur.close();
                }
            }
            if (noimage) return "dir contains no jpeg";
            else if (loaded) return "load successful";
            else return "could not load all images";
        } else return "is not a dir";

    }

    public int getCount() {
        // The count comes from the thumbnail list, which every add and remove here changes
        // together with mImageIds.
        return mThumbIds.size();
    }

    public Object getItem(int position) {
        return mThumbIds.get(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so ids don't tell items apart.
        return 0;
    }

    @Override
    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new view; convertView is not reused.
        ImageView imageView = new ImageView(mContext);
        // Each cell is a fixed 400 by 400 pixel square, center-cropped.
        imageView.setLayoutParams(new AbsListView.LayoutParams(400, 400));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView.setImageURI(mThumbIds.get(position));


        CheckableLayout l = new CheckableLayout(mContext);
        l.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        l.addView(imageView);
        return l;
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and returns
     * the external images URI with that id appended. If no row matches and the file exists, it
     * inserts a row for the path and returns the new URI; otherwise it returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * remove image from directory
     *
     * @param image
     */
    public void remove(Uri image) {
        ContentResolver cr = mContext.getContentResolver();
        for (int i = 0; i < mThumbIds.size(); i++) {
            // Entries are matched by reference, not equals, so the caller must pass the Uri object
            // obtained from getItem.
            if (mThumbIds.get(i) == image) {

                // Deletes the full image's media row through the content resolver, then drops both
                // list entries at the same index.
                cr.delete(mImageIds.get(i), null, null);
                mThumbIds.remove(i);
                mImageIds.remove(i);
            }
        }

    }

    public Uri getFullImage(int position) {
        // Returns the full image's content URI for a grid position, whereas getItem returns the
        // thumbnail URI.
        return mImageIds.get(position);
    }

    /**
     * add image to Adapter
     *
     * @param image has to be stored on the drive before adding it to the Adapter
     */
    public void add(String image) {
        File x = new File(image);
        Uri uri = getImageContentUri(mContext, x);
        Cursor cur;
        Log.d("Uri", uri+" ");
        // A null URI, meaning the file neither exists nor is in MediaStore, skips the thumbnail
        // steps and leaves both lists unchanged.
        if (uri != null) {
            long photoID_long = ContentUris.parseId(uri);
            Log.d("Uri", photoID_long+" ");
            MediaStore.Images.Thumbnails.getThumbnail(
                    mContext.getContentResolver(), photoID_long,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
            cur = MediaStore.Images.Thumbnails
                    .queryMiniThumbnail(mContext.getContentResolver(), photoID_long,
                            MediaStore.Images.Thumbnails.MINI_KIND, null);
        } else cur = null;
            // Both lists are appended only when a thumbnail path is found; otherwise the image is
            // logged and not added.
            if (cur != null && cur.getCount() > 0) {

                cur.moveToFirst();
                String thumbnailUri = cur.getString(cur
                        .getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                Log.d("Image Adapterthumbreal", thumbnailUri + " ");

                mThumbIds.add(Uri.parse(thumbnailUri));
                mImageIds.add(uri);


                cur.close();
            } else {
                if (cur != null) cur.close();
                Log.d("Image Adapter", "no thumbnail uri ");
            }
        }


    public class CheckableLayout extends FrameLayout implements Checkable {
        private boolean mChecked;

        public CheckableLayout(Context context) {
            super(context);
        }

        /**
         * A checked item gets 3 pixels of padding so the colored background shows as a border
         * around the image; unchecking removes both.
         */
        public void setChecked(boolean checked) {
            mChecked = checked;
            if (mChecked == true)
                setPadding(3, 3, 3, 3);
            else
                setPadding(0, 0, 0, 0);
            setBackgroundDrawable((checked ? getResources().getDrawable(R.color.accent_material_light) : null));
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void toggle() {
            setChecked(!mChecked);
        }

    }

}
