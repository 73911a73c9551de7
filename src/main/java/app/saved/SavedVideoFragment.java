/*
 * Shows the saved MP4 videos from three CrownPhoto folders in a grid, newest first, opens the
 * share screen when a cell is tapped and deletes a video when its delete icon is tapped. A
 * LoadVideosTask scans the folders off the main thread, replaces the shared videos list and then
 * builds a fresh VideoAdapter or shows the empty layout. Every path that changes the files
 * (delete, a system delete prompt approved through deleteResultLauncher, request code 111,
 * onResume) clears or replaces that list and starts a new task. The launcher is registered in
 * onViewCreated, before any delete can launch it.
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

import app.util.ImageShareHelper;
import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;

public class SavedVideoFragment extends Fragment {

    /**
     * Matching is by the end of the absolute path, so only these three spellings count; a name
     * ending in ".Mp4" is not listed. A name can end with at most one of them, so each file is
     * added once.
     */
    String[] videoExtensions = new String[]{".mp4", ".mP4", ".MP4"};
    GridView gridView;
    /**
     * Holds the Uris built with Uri.fromFile, so getPath on an item gives the file path. The
     * background load replaces the list, and each reload after a delete clears it first.
     */
    private ArrayList videos;
    VideoAdapter adapter;
    RelativeLayout mainLayout, subLayout;
    LinearLayout parentLayout;
    /**
     * Maps each unique modification time to the file Uri that owns it; rebuilt from empty on every
     * loadVideos call.
     */
    HashMap videosByDate;
    ArrayList videoUris;
    private LoadVideosTask loadTask;
    /**
     * Receives the system delete or permission prompts launched by deleteItem; its callback
     * reloads the list only on RESULT_OK.
     */
    ActivityResultLauncher deleteResultLauncher;
    /**
     * Null until onCreateView, so the task checks for null before changing its visibility.
     */
    private ProgressBar progressBar = null;

    /**
     * Attached to each cell's item layout, so the grid resolves the index from the clicked view's
     * parent at click time; any failure, such as a stale index, shows a toast.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = gridView.getPositionForView((View) v.getParent());

            try {
                openShareScreen(((Uri) videos.get(position)).getPath(), "VIDEO", true);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Tries a plain delete, then the canonical path, then, for a file in the app's private files
     * directory, that directory by name. The
     * return value reflects only the last attempt made. Any exception shows a toast and returns
     * whatever had been recorded before it.
     */
    private boolean deleteVideo(Uri uri) {
        boolean deleted = false;
        try {
            File file = new File(uri.getPath());
            deleted = file.delete();

            if (file.exists()) {
                try {
                    deleted = file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file.exists() && getActivity().getFilesDir().equals(file.getParentFile())) {
                    deleted = getActivity().getApplicationContext().deleteFile(file.getName());
                }
            }
            // Asks the media scanner to rescan the path whether or not the delete worked, so the
            // media index can drop or refresh its entry.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        return deleted;
    }

    /**
     * Runs on the task's background thread. Each missing folder or null listing is skipped, so
     * with no folders present the result is an empty list, not null.
     */
    private ArrayList loadVideos() {
        videoUris = new ArrayList();
        videosByDate = new HashMap<>();
        String moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
        File moviesFile = new File(moviesDir, "CrownPhoto");
        if (moviesFile.isDirectory()) {
            File[] filesOfMoviesDir = moviesFile.listFiles();
            if (filesOfMoviesDir != null && filesOfMoviesDir.length > 0) {
                for (File fileInMoviesDir : filesOfMoviesDir) {
                    if (!fileInMoviesDir.isDirectory()) {
                        for (int p = 0; p < videoExtensions.length; p++) {
                            if (fileInMoviesDir.getAbsolutePath().endsWith(videoExtensions[p])) {
                                // Entries are keyed by modification time; a time already taken
                                // steps back a millisecond, so files sharing a timestamp are all
                                // listed. The scan order is public Movies, then app Movies, then
                                // the storage root.
                                long time = fileInMoviesDir.lastModified();
                                while (videosByDate.containsKey(time)) time--;
                                videosByDate.put(time, Uri.fromFile(fileInMoviesDir));
                            }
                        }
                    }
                }
            }
        }

        // Second source: the CrownPhoto folder under the app-specific Movies directory.
        String moviesAppDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath();
        File moviesAppFile = new File(moviesAppDir, "CrownPhoto");
        if (moviesAppFile.isDirectory()) {
            File[] filesOfMoviesAppDir = moviesAppFile.listFiles();
            if (filesOfMoviesAppDir != null && filesOfMoviesAppDir.length > 0) {
                for (File fileInMoviesAppDir : filesOfMoviesAppDir) {
                    if (!fileInMoviesAppDir.isDirectory()) {
                        for (int p = 0; p < videoExtensions.length; p++) {
                            if (fileInMoviesAppDir.getAbsolutePath().endsWith(videoExtensions[p])) {
                                // Uses the same collision rule as the first folder: if a file is
                                // already keyed at 5000, a second file modified at 5000 is stored
                                // at 4999.
                                long time = fileInMoviesAppDir.lastModified();
                                while (videosByDate.containsKey(time)) time--;
                                videosByDate.put(time, Uri.fromFile(fileInMoviesAppDir));
                            }
                        }
                    }
                }
            }
        }

        // Third source: a CrownPhoto folder directly under the external storage root.
        String rootDir = Environment.getExternalStorageDirectory().toString();
        File rootFile = new File(rootDir, "CrownPhoto");
        if (rootFile.isDirectory()) {
            File[] filesOfRootDir = rootFile.listFiles();
            if (filesOfRootDir != null && filesOfRootDir.length > 0) {
                for (File fileInRootDir : filesOfRootDir) {
                    if (!fileInRootDir.isDirectory()) {
                        for (int p = 0; p < videoExtensions.length; p++) {
                            if (fileInRootDir.getAbsolutePath().endsWith(videoExtensions[p])) {
                                long time = fileInRootDir.lastModified();
                                while (videosByDate.containsKey(time)) time--;
                                videosByDate.put(time, Uri.fromFile(fileInRootDir));
                            }
                        }
                    }
                }
            }
        }

        // Newest first: walk the sorted modification times backwards
        List<Long> list = new ArrayList();
        list.addAll(videosByDate.keySet());
        // Example: keys 10, 30, 20 sort to 10, 20, 30, and the backward walk adds them as 30, 20,
        // 10.
        Collections.sort(list);
        for (int i = list.size() - 1; i >= 0; i--) {
            videoUris.add(videosByDate.get(list.get(i)));
        }

        return videoUris;
    }

    /**
     * Finds the MediaStore row whose DATA column equals the absolute path and returns its content
     * Uri. If there is no row and the file exists, inserts one and returns the new Uri; otherwise
     * returns null.
     */
    public static Uri getMediaStoreUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        String[] projection = {MediaStore.Video.Media._ID};
        String selection = MediaStore.Video.Media.DATA + "=? ";
        String[] selectionArgs = new String[]{filePath};
        Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/video/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        // An insert is tried only for a file that is still on disk, so a file that is already gone
        // yields null without touching the index.
        if (videoFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, filePath);

            try {
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException e) {
                // The media index takes in no file of the app's own folder: such a file stays unmapped.
                return null;
            }
        } else {
            return null;
        }
    }

    private void registerResultLauncher() {
        // Must be registered while the fragment is being created, which is why onViewCreated calls
        // this. A cancelled prompt leaves the list as it is.
        deleteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                onResult((ActivityResult) result);
            }

            public void onResult(ActivityResult activityResult) {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Clearing the list and notifying the adapter first empties the grid at once;
                    // the new task then assigns a freshly scanned list.
                    videos.clear();
                    adapter.notifyDataSetChanged();
                    loadTask = new LoadVideosTask();
                    loadTask.execute("");
                }
            }
        });
    }

    public void openShareScreen(String path, String type, boolean multi) {
        // The path is handed to ImageShareHelper first; ShareActivityNew receives it as
        // "result_path", with "type" set to the literal "VIDEO".
        ImageShareHelper.getInstance().prepareShare(getActivity(), path);
        Intent i = new Intent(getActivity(), ShareActivityNew.class);
        i.putExtra("result_path", path);
        i.putExtra("type", "VIDEO");
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads when request code 111 returns OK; unlike the delete paths, this one does not
        // notify the adapter before the scan finishes.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            videos.clear();
            this.loadTask = new LoadVideosTask();
            this.loadTask.execute(new String[]{""});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views found here are read later by LoadVideosTask's onPostExecute, so a load must
        // not finish before this has run.
        View view = inflater.inflate(LayoutResources.frag_saved_video, container, false);
        gridView = view.findViewById(IdResources.gridView1);
        parentLayout = view.findViewById(IdResources.parent);
        mainLayout = view.findViewById(IdResources.mainLayout);
        subLayout = view.findViewById(IdResources.subLayout);

        progressBar = view.findViewById(IdResources.progress_bar);
        // Stays hidden until a load starts; onPreExecute shows it and updateVideoList hides it
        // again.
        progressBar.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new scan, so the grid picks up changes made while another screen
        // was in front.
        this.loadTask = new LoadVideosTask();
        this.loadTask.execute(new String[]{""});
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerResultLauncher();
    }

    public void goBack() {
        getActivity().supportFinishAfterTransition();
    }

    AlertDialog deleteDialog = null;

    /**
     * The position is the index into videos captured when the cell was bound; each branch reads
     * the item before any reload clears the list.
     */
    public void deleteItem(final int position) {

        // Android 11+ asks the user through a MediaStore delete request,
        // Android 10 deletes its MediaStore row directly and asks only if access is refused,
        // older versions confirm in a dialog and delete the file. A file the media index has no
        // row for is deleted directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            // May insert a MediaStore row as a side effect when the file has none yet.
            Uri uri = getMediaStoreUri(getActivity(), new File(((Uri) videos.get(position)).getPath()));
            if (uri == null) {
                if (deleteVideo((Uri) videos.get(position))) {
                    videos.clear();
                    adapter.notifyDataSetChanged();
                    loadTask = new LoadVideosTask();
                    loadTask.execute(new String[]{""});
                }
            } else {
                ArrayList uris = new ArrayList();
                uris.add(uri);
                // The system dialog asks the user to confirm; deletion and reload then go through
                // deleteResultLauncher's callback, so nothing is reloaded here.
                IntentSender intentSender = MediaStore.createDeleteRequest(contentResolver, uris).getIntentSender();
                IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, 0).build();
                deleteResultLauncher.launch(request);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                ContentResolver contentResolver = getActivity().getContentResolver();
                Uri uri = getMediaStoreUri(getActivity(), new File(((Uri) videos.get(position)).getPath()));
                try {
                    // With no media row the file is deleted directly; otherwise the row is
                    // deleted. The list reloads only if either attempt reports success.
                    if (uri == null ? deleteVideo((Uri) videos.get(position)) : contentResolver.delete(uri, null, null) > 0) {
                        videos.clear();
                        adapter.notifyDataSetChanged();
                        loadTask = new LoadVideosTask();
                        loadTask.execute(new String[]{""});
                    }
                } catch (SecurityException e) {
                    IntentSenderRequest request;
                    // When access to a row not owned by the app is refused, the exception's user
                    // action is launched; approval reaches the launcher's callback, which reloads
                    // the list.
                    RecoverableSecurityException rse = (RecoverableSecurityException) e;
                    request = new IntentSenderRequest.Builder(rse.getUserAction().getActionIntent().getIntentSender()).build();
                    deleteResultLauncher.launch(request);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Not cancelable, so only the two buttons close the dialog; both dismiss it
                // through the deleteDialog field.
                builder.setCancelable(false);
                final View dialogView = View.inflate(getActivity(), LayoutResources.dialog_delete, null);
                builder.setView(dialogView);
                CardView yesBtn = dialogView.findViewById(IdResources.yes);
                CardView cancelBtn = dialogView.findViewById(IdResources.cancel);
                TextView tvBackDilaogTitle = dialogView.findViewById(IdResources.tvBackDilaogTitle);
                tvBackDilaogTitle.setText(getResources().getString(StringIds.do_you_want_to_delete));
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the delete, so it closes even when the
                        // delete fails; the reload runs only on success.
                        SavedVideoFragment.this.deleteDialog.dismiss();
                        if (SavedVideoFragment.this.deleteVideo((Uri) videos.get(position))) {
                            SavedVideoFragment.this.videos.clear();
                            SavedVideoFragment.this.adapter.notifyDataSetChanged();
                            SavedVideoFragment.this.loadTask = new LoadVideosTask();
                            SavedVideoFragment.this.loadTask.execute(new String[]{""});
                        }
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog = builder.create();
                deleteDialog.show();
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread around the background scan; the string
     * argument is not read, and the "yes" result is passed on but never inspected.
     */
    public class LoadVideosTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            return loadVideosInBackground(params);
        }

        @Override
        protected void onPostExecute(String result) {
            updateVideoList(result);
        }

        protected String loadVideosInBackground(String... params) {
            try {
                // If the scan throws, the exception is logged and videos keeps its previous value,
                // for example the list just cleared by a delete.
                videos = loadVideos();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "yes";
        }

        protected void updateVideoList(String result) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Any exception or error raised while updating the views is logged instead of
                // thrown.
                if (videos.size() > 0) {
                    // A new adapter is built for every load, and the field is pointed at it so
                    // later delete paths notify the adapter now shown.
                    adapter = new VideoAdapter(getActivity(), videos);
                    gridView.setAdapter(adapter);
                    mainLayout.setVisibility(View.VISIBLE);
                    subLayout.setVisibility(View.GONE);
                } else {
                    mainLayout.setVisibility(View.GONE);
                    subLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Serves cells from the list reference it was given, the same object as the fragment's videos
     * at build time, so clearing that list empties this adapter too.
     */
    public class VideoAdapter extends BaseAdapter {
        ArrayList videos;
        Context context;
        BitmapFactory.Options options;

        public VideoAdapter(Context c, ArrayList videoList) {
            videos = videoList;
            context = c;
            options = new BitmapFactory.Options();
            options.inSampleSize = 5;

        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the Uri; callers read videos directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutResources.inflate, parent, false);
            }
            final ImageView imageView = convertView.findViewById(IdResources.slide);
            // Makes each cell a square half the screen width, taken from index 0 of getScreenSize;
            // a width of 1080 gives 540.
            int imageSize = ImageShareHelper.getScreenSize(getActivity())[0] / 2;
            imageView.getLayoutParams().width = imageSize;
            imageView.getLayoutParams().height = imageSize;

            // Deferred until the view has been posted so the image load runs after the new layout
            // size has been applied. The item is read now, while the list still holds it.
            final Uri video = (Uri) videos.get(position);
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    // Disk caching is off, so each bind loads the frame from the file again; the
                    // loading drawable shows meanwhile and the error drawable shows on failure.
                    Glide.with(getActivity()).load(video.toString()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(DrawableIds.ic_loading).error(DrawableIds.ic_loaderror).into(imageView);

                }
            });
            RelativeLayout layout = convertView.findViewById(IdResources.layout_item);
            ImageView delete = convertView.findViewById(IdResources.delete);
            // The shared item listener resolves the position at click time, while the delete
            // listener uses the position captured at bind time.
            layout.setOnClickListener(itemClickListener);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(position);
                }
            });
            return convertView;
        }
    }
}
