/*
 * Lists the PNG images saved in three CrownPhoto folders as a grid of square thumbnails, newest
 * first, and lets the user open one in the share screen or delete it. Each onResume, and each
 * delete that succeeds, starts a new PngLoadTask: it runs loadFiles off the UI thread, then on the
 * UI thread binds a fresh PngAdapter to photoUris or shows the empty layout. photoUris is the one
 * list that the adapter, the item click listener and deleteItem all index by grid position.
 * Deleting takes a route chosen by Android version, and the routes that need the user's consent
 * finish through deleteLauncher, whose OK result triggers the reload.
 */
package app.saved;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.ShareActivityNew;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;
import app.util.ImageShareHelper;

public class PngGalleryFragment extends Fragment {

    /**
     * Holds the most recent load. Every reload creates a new task, because an AsyncTask instance
     * can be executed only once.
     */
    private PngLoadTask loadTask;
    /**
     * File URIs of the listed images, newest first. The background load replaces it, and it is
     * read on the UI thread by showImages, the click listener and deleteItem.
     */
    private ArrayList photoUris;
    RelativeLayout gridLayout, emptyLayout;
    LinearLayout parentLayout;
    GridView gridView;
    PngAdapter adapter;
    ArrayList uriList;
    /**
     * Rebuilt by each loadFiles call. Each unique millisecond key maps to the file URI that
     * loadFiles reads back in key order.
     */
    HashMap fileMap;
    /**
     * Suffixes are compared case-sensitively, so a name like a.Png is not listed. No name can end
     * with both entries, so the inner loop adds a file at most once.
     */
    String[] extensions = {".png", ".PNG"};
    private ProgressBar progressBar = null;
    /**
     * Registered in onViewCreated. It launches the system delete request or the consent screen,
     * and its callback reloads the grid on RESULT_OK.
     */
    ActivityResultLauncher<IntentSenderRequest> deleteLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up once and kept in fields, because the load task and the adapter
        // reach them later.
        View view = inflater.inflate(LayoutResources.frag_saved_jpg, container, false);
        gridView = view.findViewById(IdResources.gridView1);
        parentLayout = view.findViewById(IdResources.parent);
        gridLayout = view.findViewById(IdResources.mainLayout);
        emptyLayout = view.findViewById(IdResources.subLayout);
        progressBar = view.findViewById(IdResources.progress_bar);


        // Stays hidden until a load task's onPreExecute shows it, and showImages hides it again.
        progressBar.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up files saved or removed while the fragment was away.
        // The empty-string argument only satisfies execute and is not read by loadFiles.
        loadTask = new PngGalleryFragment.PngLoadTask();
        loadTask.execute(new String[]{""});
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onResume, so the launcher exists before any grid cell and its
        // delete button can appear.
        registerDeleteLauncher();
    }

    public void closeActivity() {
        getActivity().supportFinishAfterTransition();
    }


    /**
     * Runs on the worker thread. It scans Pictures/CrownPhoto and DCIM/CrownPhoto on shared
     * external storage, then Pictures/CrownPhoto in the app's external files folder, without
     * entering subfolders. A folder that is absent, is not a directory, or yields a null listing
     * is skipped. One shared fileMap is used for all three folders, so its keys stay unique across
     * them.
     */
    private ArrayList loadFiles() {
        uriList = new ArrayList<>();
        fileMap = new HashMap<Long, Uri>();

        // Pictures directory
        String picturesPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File picturesFolder = new File(picturesPath, "CrownPhoto");
        if (picturesFolder.isDirectory()) {
            File[] files = picturesFolder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        for (int x = 0; x < extensions.length; x++) {
                            if (file.getAbsolutePath().endsWith(extensions[x])) {
                                // Files are keyed by modification time, made unique by stepping
                                // back a millisecond, so two matching files with the same
                                // lastModified are both kept, even across the three folders.
                                long time = file.lastModified();
                                while (fileMap.containsKey(time)) time--;
                                fileMap.put(time, Uri.fromFile(file));
                            }

                        }
                    }

                }
            }
        }

        // DCIM directory
        String dcimPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString();
        File dcimFolder = new File(dcimPath, "CrownPhoto");
        if (dcimFolder.isDirectory()) {
            File[] files = dcimFolder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        for (int x = 0; x < extensions.length; x++) {
                            if (file.getAbsolutePath().endsWith(extensions[x])) {
                                long time = file.lastModified();
                                while (fileMap.containsKey(time)) time--;
                                fileMap.put(time, Uri.fromFile(file));
                            }

                        }
                    }

                }
            }
        }


        // App-specific pictures directory
        String appPicturesPath = getActivity().getExternalFilesDir(
                Environment.DIRECTORY_PICTURES).getPath();
        File appPicturesFolder = new File(appPicturesPath, "CrownPhoto");
        if (appPicturesFolder.isDirectory()) {
            File[] files = appPicturesFolder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        for (int x = 0; x < extensions.length; x++) {
                            if (file.getAbsolutePath().endsWith(extensions[x])) {
                                long time = file.lastModified();
                                while (fileMap.containsKey(time)) time--;
                                fileMap.put(time, Uri.fromFile(file));
                            }

                        }
                    }

                }
            }
        }

        // Newest files first
        List list = new ArrayList<>(fileMap.keySet());
        // Example: files stamped 2000, 1000 and another 1000 get the keys 2000, 1000 and 999. The
        // ascending sort gives 999, 1000, 2000, and the reverse walk then adds the URIs for 2000,
        // 1000 and 999, in that order.
        Collections.sort(list);
        for (int i = list.size() - 1; i >= 0; i--) {
            uriList.add(fileMap.get(list.get(i)));
        }
        return uriList;
    }

    /**
     * Uses the raw AsyncTask type, so params and result are cast. execute passes a String array to
     * doInBackground, and the String from loadImages reaches onPostExecute. As an inner class it
     * writes the fragment's photoUris directly instead of returning the list.
     */
    public class PngLoadTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return loadImages((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showImages((String) result);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work starts. The null check covers a
            // task that runs before onCreateView has found the bar.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Returns "yes" whether loading succeeds or fails. When loadFiles throws, photoUris keeps
         * its previous value and only the stack trace is printed.
         */
        protected String loadImages(String... params) {
            try {

                photoUris = loadFiles();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return "yes";
        }

        protected void showImages(String result) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Each load gets a new adapter, so the grid is rebound to the new list rather than
                // told about changes. Any Exception or Error thrown while updating the views is
                // printed and not rethrown.
                if (photoUris.size() > 0) {
                    adapter = new PngGalleryFragment.PngAdapter(getActivity(), photoUris);
                    gridView.setAdapter(adapter);
                    gridLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    gridLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);


                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds photoUris entries to grid cells. getItem and getItemId both return the position
     * itself, so code that needs a URI reads it from the list by position.
     */
    public class PngAdapter extends BaseAdapter {
        ArrayList items; // List of data of images to be shown
        BitmapFactory.Options bitmapOptions;
        Context context;

        public PngAdapter(Context context, ArrayList items) {
            this.items = items;
            this.context = context;
            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = 5;
        }


        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            if (view == null) {
                // A recycled view is reused as it is, so the size, image and listeners below are
                // set again on every bind for the current position.
                view = LayoutInflater.from(context).inflate(LayoutResources.inflate, parent, false);
            }

            final ImageView slideView = view.findViewById(IdResources.slide);
            int[] screenSize = ImageShareHelper.getScreenSize(getActivity());
            // Each cell is a square half the screen width. For example, a screen 1080 px wide
            // gives a 540 x 540 thumbnail.
            int calculatedWidth = (screenSize[0] / 2);
            slideView.getLayoutParams().width = calculatedWidth;
            slideView.getLayoutParams().height = calculatedWidth;

            // The load is queued on the view and runs after getView returns. The item is read now,
            // from the list this adapter holds, so a later reload cannot change it.
            final Object item = items.get(position);
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    // Disk caching is turned off, so each bind reads the file again, and a file
                    // overwritten under the same name shows its current content. Glide loads the
                    // URI's string form.
                    Glide.with(getActivity())
                            .load(item.toString())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(DrawableIds.ic_loading)
                            .error(DrawableIds.ic_loaderror)
                            .into(slideView);

                }
            });

            RelativeLayout itemLayout = view.findViewById(IdResources.layout_item);
            ImageView delete = view.findViewById(IdResources.delete);


            // One listener is shared by all cells. It finds the position from the clicked view
            // rather than capturing it.
            itemLayout.setOnClickListener(itemClickListener);
            // The position is captured fresh on each bind, and the listener is replaced then too,
            // so a recycled cell deletes the item it now shows.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteItem(position);
                }
            });


            return view;
        }
    }


    /**
     * Created with the fragment and attached to every cell by getView.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position comes from the clicked view's parent. When the grid cannot place it,
            // get(-1) throws and the catch shows a toast.
            int position = gridView.getPositionForView((View) view.getParent());
            try {
                // A failure anywhere here, including an index outside photoUris, ends in a short
                // toast instead of a crash.
                openShareScreen(((Uri) photoUris.get(position)).getPath(), "PNG", false);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * ImageShareHelper prepares the path before ShareActivityNew starts. The path goes to the
     * activity under result_path, and PNG goes under type.
     */
    public void openShareScreen(String path, String type, boolean share) {
        ImageShareHelper.getInstance().prepareShare(getActivity(), path);

        Intent intent = new Intent(getActivity(), ShareActivityNew.class);
        intent.putExtra("result_path", path);
        intent.putExtra("type", "PNG");

        startActivity(intent);
    }


    /**
     * position indexes photoUris as the list stood when the cell was bound. Routes that delete at
     * once reload the grid themselves. Routes that need consent hand an IntentSenderRequest to
     * deleteLauncher at the end and leave the reload to its callback.
     */
    public void deleteItem(int position) {
        int sdkInt = Build.VERSION.SDK_INT;
        IntentSenderRequest senderRequest;
        if (sdkInt >= Build.VERSION_CODES.R) {
            // Android 11 and later: ask the user through a system delete request
            ContentResolver contentResolver = getActivity().getContentResolver();
            // getMediaUri may insert the file into the media index first, so that a content URI
            // exists for the request.
            Uri mediaUri = getMediaUri(getActivity(), new File(((Uri) photoUris.get(position)).getPath()));
            if (mediaUri == null) {
                // A file the media index cannot map (e.g. one in the app's own folder) is deleted
                // directly.
                if (deleteImageFile((Uri) photoUris.get(position))) {
                    photoUris.clear();
                    loadTask = new PngGalleryFragment.PngLoadTask();
                    loadTask.execute(new String[]{""});
                }
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(mediaUri);
            // The system shows its own confirmation. The launcher callback reloads only on
            // RESULT_OK, so if the user refuses, the grid is left unchanged.
            IntentSender intentSender = MediaStore.createDeleteRequest(contentResolver, uris).getIntentSender();
            senderRequest = new IntentSenderRequest.Builder(intentSender)
                    .setFillInIntent(null)
                    .setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, 0)
                    .build();
        } else {
            if (sdkInt < Build.VERSION_CODES.Q) {
                // Older versions: confirm in a dialog and delete the file directly
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The dialog cannot be dismissed by back or an outside tap, so it closes only
                // through the two buttons.
                builder.setCancelable(false);
                View dialogView = View.inflate(getActivity(), LayoutResources.dialog_delete, null);
                builder.setView(dialogView);
                CardView yes = dialogView.findViewById(IdResources.yes);
                CardView cancel = dialogView.findViewById(IdResources.cancel);
                TextView tvBackDilaogTitle = dialogView.findViewById(IdResources.tvBackDilaogTitle);
                tvBackDilaogTitle.setText(getResources().getString(StringIds.do_you_want_to_delete));
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog field is assigned below before show, so it is set by the time
                        // either button can be tapped.
                        dialog.dismiss();
                        if (deleteImageFile((Uri) photoUris.get(position))) {
                            photoUris.clear();
                            loadTask = new PngGalleryFragment.PngLoadTask();
                            loadTask.execute(new String[]{""});
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
                dialog.show();
                return;
            }
            // Android 10: the user has to grant access if the file is not ours
            ContentResolver resolver = getActivity().getContentResolver();
            // The resolver takes MediaStore URIs; a file the media index cannot map is deleted
            // directly.
            Uri mediaUri = getMediaUri(getActivity(), new File(((Uri) photoUris.get(position)).getPath()));
            try {
                // On success the grid reloads, as after the other deletes.
                if (mediaUri == null ? deleteImageFile((Uri) photoUris.get(position)) : resolver.delete(mediaUri, null, null) > 0) {
                    photoUris.clear();
                    loadTask = new PngGalleryFragment.PngLoadTask();
                    loadTask.execute(new String[]{""});
                }
                return;
            } catch (SecurityException securityException) {
                // On this route the SecurityException is treated as recoverable. Its user action
                // supplies the consent screen, which is launched below like the system delete
                // request.
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                senderRequest = new IntentSenderRequest.Builder(intentSender).build();
            }
        }
        // Reached only from the Android 11+ request and from the recoverable exception. Both of
        // those assign senderRequest, and every other route returns earlier.
        deleteLauncher.launch(senderRequest);
    }

    /**
     * Holds the confirmation dialog of the oldest-version route. It is replaced on each delete
     * tap.
     */
    AlertDialog dialog = null;

    /**
     * Tries up to three ways in turn, each only while the file still exists: File.delete, a delete
     * through the canonical path, then Context.deleteFile with the bare name, which works in the
     * app's private files folder. The return value is the result of the last attempt made. A
     * media-scanner broadcast for the path follows either way, so the index can drop the entry. On
     * an exception a toast is shown and isSuccess keeps its last value.
     */
    private boolean deleteImageFile(Uri uri) {
        boolean isSuccess = false;
        try {
            File file = new File(uri.getPath());
            isSuccess = file.delete();
            if (file.exists()) {
                try {
                    isSuccess = file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file.exists()) {
                    isSuccess = getActivity().getApplicationContext().deleteFile(file.getName());
                }
            }


            getActivity().sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
        }


        return isSuccess;
    }

    // Looks up the MediaStore uri of the file, inserting it if it is not indexed yet
    public static Uri getMediaUri(Context context, File file) {
        // Returns null when no row matches and the file is gone, or when the insert is refused.
        Uri mediaUri = null;
        String path = file.getAbsolutePath();

        String[] projection = {MediaStore.MediaColumns._ID};
        ContentResolver cr = context.getContentResolver();
        String selection = MediaStore.Video.VideoColumns.DATA + "=? ";
        String[] selectionArgs = new String[]{path};
        // Matches rows of the external images table whose data column equals the absolute path.
        // Only the first matching row is used.
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int id = cursor.getInt(idIndex);
            mediaUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, path);
                try {
                    mediaUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (IllegalArgumentException e) {
                    // The media index takes in no file of the app's own folder: such a file stays unmapped.
                }
            }
        }
        // Closed after either branch, so the insert also runs while the query cursor is still
        // open.
        if (cursor != null) cursor.close();

        return mediaUri;
    }

    /**
     * Wraps the raw ActivityResultCallback so that its Object result is cast to ActivityResult
     * before handling.
     */
    private void registerDeleteLauncher() {

        deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                handleResult((ActivityResult) result);
            }

            public void handleResult(ActivityResult activityResult) {
                // RESULT_OK means the user allowed the delete. The list is cleared and a new task
                // reloads the grid.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    photoUris.clear();
                    loadTask = new PngGalleryFragment.PngLoadTask();
                    loadTask.execute(new String[]{""});
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results of startActivityForResult calls made with request code 111, reloading on
        // RESULT_OK just as the launcher callback does.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                photoUris.clear();
                loadTask = new PngGalleryFragment.PngLoadTask();
                loadTask.execute(new String[]{""});
            }
        }
    }
}
