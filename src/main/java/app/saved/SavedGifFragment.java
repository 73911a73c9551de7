/*
 * Lists the GIF files saved in the CrownPhoto/GIF folder under the public Documents directory as a
 * grid, newest first, and lets the user open one in ShareActivityNew or delete it. Every reload
 * runs LoadGifsTask. On a worker thread, scanGifFiles builds a map keyed by time and returns a
 * sorted Uri list that replaces items. Back on the main thread, displayResult binds a fresh
 * GifAdapter or shows the empty layout. A reload starts on each onResume, after a direct delete
 * succeeds, and when the delete launcher or request code 111 returns RESULT_OK. The adapter, the
 * click listener and deleteItem all share the items list and index it by grid position.
 */
package app.saved;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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

import app.util.ImageShareHelper;
import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;

public class SavedGifFragment extends Fragment {

    GridView gridView;
    /**
     * Current Uris in display order, newest first, and null until the first scan assigns it. The
     * worker thread reassigns it to the list scanGifFiles returns, and the main thread clears it
     * in place before each reload that follows a delete. The adapter holds this same list object.
     */
    private ArrayList items;
    /**
     * Replaced by displayResult on each scan that finds files. It stays as the last one built when
     * a scan finds nothing.
     */
    GifAdapter adapter;
    LinearLayout parentLayout;
    /**
     * Holds only the most recently started task. Starting another one does not stop a task that is
     * already running.
     */
    private LoadGifsTask loadTask;

    RelativeLayout mainLayout;
    RelativeLayout emptyLayout;

    /**
     * Set in onViewCreated. On API 29 and up, deleteItem launches the system delete confirmation
     * or the recoverable-permission prompt through it.
     */
    ActivityResultLauncher deleteLauncher;

    /**
     * Rebuilt by each scan and returned as the new items, so after a scan both fields name one
     * list.
     */
    ArrayList uriList;
    /**
     * Keyed by last-modified time; a time already taken steps back a millisecond, so files that
     * share a timestamp are all kept.
     */
    HashMap fileMap;
    /**
     * Matched as exact suffixes of the absolute path, so only these four spellings count and a
     * name ending in ".gIf" is skipped. All four have the same length, so a file can match at most
     * one of them and is added once.
     */
    String[] extensions = {".gif", ".GIF", ".Gif", ".gIF"};
    private ProgressBar progressBar = null;


    /**
     * Deletes the file behind a file Uri in up to three tries, each made only while the file still
     * exists: by its path, by its canonical path, then by name through Context.deleteFile. It
     * returns the result of the last try made. If an exception comes before the first try
     * finishes, it returns false after the toast.
     */
    private boolean deleteImageFile(Uri uri) {
        boolean deleted = false;
        try {

            // The items hold Uris made by Uri.fromFile, so getPath gives back the absolute file
            // path.
            File file = new File(uri.getPath());
            deleted = file.delete();
            if (file.exists()) {
                try {
                    // Retries through the canonical path, which resolves symbolic links. An
                    // IOException while resolving it is logged, and the check below still runs.
                    deleted = file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file.exists() && getActivity().getFilesDir().equals(file.getParentFile())) {
                    // Removes a file of the same name from the app's private files directory,
                    // tried only when the file lives there.
                    deleted = getActivity().getApplicationContext().deleteFile(file.getName());
                }
            }

            // ask the media scanner to refresh its entry for this file
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            // deleted keeps whatever the last completed try set, so an exception thrown after a
            // successful delete still returns true.
            Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        return deleted;
    }

    /**
     * Only request code 111 with RESULT_OK triggers a rescan; other results are ignored. Clearing
     * items also empties the list the current adapter shows, because both hold the same list
     * object.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            items.clear();
            loadTask = new LoadGifsTask();
            loadTask.execute(new String[]{""});
        }
    }

    /**
     * Rescans on every resume, so files added or removed while another screen was in front show up
     * on return. The first resume also does the first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTask = new LoadGifsTask();
        loadTask.execute(new String[]{""});
    }

    /**
     * deleteItem relies on deleteLauncher, so it is registered here when the view is created,
     * ahead of onResume and any delete tap.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerDeleteLauncher();
    }

    /**
     * Finishes the host activity and lets any shared-element return transition play first.
     */
    public void goBack() {
        getActivity().supportFinishAfterTransition();
    }

    // This Adapter is used to display the image from the file system and files are loaded and
    // stored in array list collection
    public class GifAdapter extends BaseAdapter {
        Context context;
        ArrayList items;
        BitmapFactory.Options options;

        /**
         * Keeps the very list object it is given, so clearing the fragment's items empties this
         * adapter's list too.
         */
        public GifAdapter(Context context, ArrayList files) {
            super();
            this.items = files;
            this.context = context;
            // Create an instance of options
            options = new BitmapFactory.Options();

            // sample down: BitmapFactory rounds 5 down to a power of two, so a quarter of the size
            options.inSampleSize = 5;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the position itself, not the Uri. The code here reads Uris from items directly
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the grid offers one. On every call it sizes the image as a
         * square, queues a Glide load and rebinds both click targets, because a recycled view
         * still carries the listeners of the position it showed before.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ImageView imageView;
            View view = convertView;

            if (view == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                view = layoutInflater.inflate(LayoutResources.inflate, parent, false);
            }

            imageView = view.findViewById(IdResources.slide);
            // The cell is square, with a side half of element 0 of getScreenSize: with 1080 there,
            // each image is set to 540 by 540. The value is recomputed on each bind.
            int cellSize = ImageShareHelper.getScreenSize(getActivity())[0] / 2;

            imageView.getLayoutParams().width = cellSize;
            imageView.getLayoutParams().height = cellSize;

            // The Uri is read from the adapter's list when getView is called, so the posted runnable
            // loads it even if a reload has cleared or replaced the list since.
            final Object item = items.get(position);
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    // With no disk cache, a file rewritten at the same path is decoded again
                    // rather than served from Glide's disk store. The placeholder shows while
                    // loading, and the error image shows if the path can't be decoded.
                    Glide.with(getActivity())
                            .load(item.toString())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(DrawableIds.ic_loading)
                            .error(DrawableIds.ic_loaderror)
                            .into(imageView);
                }
            });

            RelativeLayout itemLayout = view.findViewById(IdResources.layout_item);
            ImageView delete = view.findViewById(IdResources.delete);

            // One shared listener serves all cells. It finds the position at click time instead of
            // capturing it.
            itemLayout.setOnClickListener(itemClickListener);
            // A new listener on each bind captures this position, so a recycled cell deletes the
            // item it now shows.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(position);
                }
            });

            return view;
        }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The grid maps the parent of the clicked layout back to an adapter position, which is
            // then used as an index into items.
            int pos = gridView.getPositionForView((View) v.getParent());
            try {
                // Any failure here, including a position outside items, shows a toast and nothing
                // opens.
                openShare(((Uri) items.get(pos)).getPath(), "GIF", false);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Kept as a field so the yes and cancel listeners can dismiss it. It is assigned before show,
     * so it is set whenever those listeners run.
     */
    AlertDialog dialog = null;

    /**
     * pos is the position captured when the cell was bound. Each branch reads items.get(pos) at
     * the moment it acts, and the dialog branch does so only on Yes.
     */
    @SuppressLint("NewApi")
    public void deleteItem(final int pos) {
        // Picks a path by API level. 30 and up asks MediaStore for a delete request, 29 tries a
        // resolver delete of the MediaStore row, and older versions confirm in a dialog and delete
        // the file directly, as do 29 and up for a file the media index has no row for. Each path
        // rescans only after success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // from Android 11 on the user has to confirm a delete request
            ContentResolver contentResolver = getActivity().getContentResolver();
            // getMediaUri may insert a new MediaStore row when none exists. A null result means
            // neither the lookup nor the insert gave a Uri.
            Uri mediaUri = SavedGifFragment.getMediaUri(getActivity(),new File(((Uri)items.get(pos)).getPath()));
            if (mediaUri == null) {
                if (deleteImageFile((Uri) items.get(pos))) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadTask = new LoadGifsTask();
                    loadTask.execute(new String[]{""});
                }
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(mediaUri);
                // The system shows its own confirmation for the Uris in the list. The outcome
                // returns through deleteLauncher, whose callback reloads on RESULT_OK.
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver, uris);
                IntentSenderRequest request = new IntentSenderRequest.Builder(deleteRequest.getIntentSender()).setFillInIntent(null).setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, 0).build();
                deleteLauncher.launch(request);
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = getActivity().getContentResolver();
                Uri mediaUri = SavedGifFragment.getMediaUri(getActivity(),new File(((Uri)items.get(pos)).getPath()));
                try {
                    // Success needs a true from deleteImageFile or at least one removed row before
                    // the list and grid are emptied and a rescan starts.
                    if (mediaUri == null ? deleteImageFile((Uri) items.get(pos)) : contentResolver.delete(mediaUri, null, null) > 0) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                        loadTask = new LoadGifsTask();
                        loadTask.execute(new String[]{""});
                    }
                } catch (SecurityException securityException) {
                    IntentSenderRequest request;
                    RecoverableSecurityException recoverableSecurityException;
                    // On API 29, the cast takes the exception as the recoverable kind. Its user
                    // action is the system prompt that grants access, and the launcher callback
                    // rescans after the user approves.
                    recoverableSecurityException = (RecoverableSecurityException) securityException;
                    request = new IntentSenderRequest.Builder(recoverableSecurityException.getUserAction().getActionIntent().getIntentSender()).build();
                    deleteLauncher.launch(request);
                }
            } else {
                // Before API 29 the app confirms in its own dialog. Back presses and outside
                // touches don't close it; only its two buttons do.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                View dialogLayout = View.inflate(getActivity(), LayoutResources.dialog_delete, null);
                builder.setView(dialogLayout);

                CardView yes = dialogLayout.findViewById(IdResources.yes);
                CardView cancel = dialogLayout.findViewById(IdResources.cancel);
                TextView tvBackDilaogTitle = dialogLayout.findViewById(IdResources.tvBackDilaogTitle);

                tvBackDilaogTitle.setText(getResources().getString(StringIds.do_you_want_to_delete));

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed first, and on success both the list and the grid
                        // are emptied before the task rescans.
                        if (deleteImageFile(((Uri) items.get(pos)))) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                            loadTask = new LoadGifsTask();
                            loadTask.execute(new String[]{""});
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
                dialog.show();
            }
        }
    }

    /**
     * Only finds views; onResume starts the first scan. The progress bar starts hidden, and
     * onPreExecute shows it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.frag_saved_jpg, container, false);
        gridView = view.findViewById(IdResources.gridView1);
        parentLayout = view.findViewById(IdResources.parent);
        mainLayout = view.findViewById(IdResources.mainLayout);
        emptyLayout = view.findViewById(IdResources.subLayout);
        progressBar = view.findViewById(IdResources.progress_bar);

        progressBar.setVisibility(View.GONE);

        return view;
    }

    /**
     * A raw AsyncTask: onPreExecute runs on the main thread, then doInBackground on a worker, then
     * onPostExecute back on the main thread. execute receives a String[] as its varargs array, so
     * the cast to String[] in doInBackground holds, though loadInBackground does not read it.
     */
    public class LoadGifsTask extends AsyncTask {
        /**
         * Any exception from the scan is logged and items keeps its prior value. The constant
         * result only gives onPostExecute something to pass on.
         */
        protected String loadInBackground(String... params) {
            try {
                items = scanGifFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "yes";
        }

        /**
         * Binds a new adapter for each non-empty result instead of notifying the old one, so the
         * grid always shows the current items object. An empty list shows the empty layout
         * instead. Both catches log and leave the views as they were, which also covers items
         * still being null after a failed first scan.
         */
        protected void displayResult(String result) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (items.size() > 0) {
                    adapter = new GifAdapter(getActivity(), items);
                    gridView.setAdapter(adapter);

                    mainLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    mainLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadInBackground((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            displayResult((String) result);
        }

        @Override
        protected void onPreExecute() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Records the path with ImageShareHelper, also passes it as result_path, then opens
     * ShareActivityNew with type GIF.
     */
    @SuppressLint("WrongConstant")
    public void openShare(String path, String type, boolean share) {
        ImageShareHelper.getInstance().setSharePath(getActivity(), path);
        Intent i = new Intent(getActivity(), ShareActivityNew.class);
        i.putExtra("result_path", path);
        i.putExtra("type", "GIF");
        startActivity(i);
    }

    /**
     * Runs on the worker thread. It lists the folder without recursing, keys each matching file by
     * lastModified, then walks the sorted keys from largest to smallest. For example, files at
     * 5000 and 3000 plus a second file at 3000 get keys 5000, 3000 and 2999 and come out in that
     * order. A missing folder or a listing that fails yields an empty list.
     */
    private ArrayList scanGifFiles() {

        uriList = new ArrayList();
        fileMap = new HashMap();

        // search Documents/CrownPhoto/GIF for the gif files
        String folder_main = "CrownPhoto/GIF";
        String documentsPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).toString();

        File folder = new File(documentsPath, folder_main);

        if (folder.isDirectory()) {

            File[] listFile = folder.listFiles();

            if (listFile != null) {

                if (listFile.length > 0) {

                    for (int i = 0; i < listFile.length; i++) {

                        if (!listFile[i].isDirectory()) {

                            for (int j = 0; j < extensions.length; j++) {

                                if (listFile[i].getAbsolutePath().endsWith(extensions[j])) {
                                    // A taken key steps back one millisecond at a time until a
                                    // free key is found, so no file replaces another in the map.
                                    long time = listFile[i].lastModified();
                                    while (fileMap.containsKey(time)) time--;
                                    fileMap.put(time, Uri.fromFile(listFile[i]));
                                }

                            }

                        }

                    }

                }

            }

        }

        // newest files first
        List<Long> sortedTimes = new ArrayList<Long>(fileMap.keySet());
        Collections.sort(sortedTimes);

        // Reading the ascending list from its end yields the largest key first.
        for (int i = sortedTimes.size() - 1; i >= 0; i--) {
            Long modified = sortedTimes.get(i);
            uriList.add(fileMap.get(modified));
        }

        return uriList;

    }

    public static Uri getMediaUri(Context context, File dataFile) {
        String filePath = dataFile.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath},
                null);

        // Only the first matching row is used, and the cursor is closed on both paths.
        if (cursor != null && cursor.moveToFirst()) {
            int idCol = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int id = cursor.getInt(idCol);
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"),
                    "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }

        // A file that no longer exists gets no row inserted and yields null.
        if (dataFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            try {
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException e) {
                // The media index takes in no file of the app's own folder: such a file stays unmapped.
            }
        }

        return null;
    }

    /**
     * Both system delete prompts report back here. RESULT_OK empties the list and grid and
     * rescans; any other result leaves the grid as it is.
     */
    private void registerDeleteLauncher() {
        deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                            loadTask = new LoadGifsTask();
                            loadTask.execute(new String[]{""});
                        }
                    }
                }
        );
    }


    /**
     * Public and without arguments so the framework can recreate the fragment. No arguments are
     * read, and all state is rebuilt by scans.
     */
    public SavedGifFragment() {
    }

}
