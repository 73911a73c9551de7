/*
 * Lists the PDF files found in a fixed folder under the public Documents directory, newest first,
 * in a two-column grid, and lets the user open or delete each one. Each onResume and each
 * successful delete starts a LoadPdfsTask, which scans the folder in the background into pdfUris
 * and then, on the main thread, either builds a new PdfAdapter over that list or shows the empty
 * layout. Grid items report taps by position through itemListener: onOpen hands the file path to
 * the share screen, and onDelete picks a deletion route by SDK level. The task, the adapter and
 * the delete paths share pdfUris, so each successful delete clears it before reloading.
 */
package app.saved;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.ShareActivityNew;
import com.ZALVATO.WeddingFlowerCrownPhoto.utility.DynamicPdfView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.util.ImageShareHelper;
import helpers.PdfItemListener;
import app.drawable.IdResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;

public class SavedPdfFragment extends Fragment {
    RecyclerView recyclerView;
    LinearLayout parentLayout;
    RelativeLayout contentLayout;
    RelativeLayout emptyLayout;
    PdfAdapter adapter;
    /**
     * Raw list of file Uris rebuilt by every loadPdfFiles call, ordered newest first.
     */
    ArrayList pdfList;
    /**
     * Maps an adjusted modification time (a Long) to the file Uri. It is used only to sort files
     * while loading.
     */
    HashMap pdfByModified;
    /**
     * Launches the user-consent request raised on API 29 when MediaStore refuses a delete. Its
     * result is handled in registerDeleteResult.
     */
    ActivityResultLauncher deleteLauncher;
    private ProgressBar progressBar = null;
    /**
     * Current list of shown PDFs. This same object is handed to PdfAdapter, so clearing it here
     * also changes what the adapter reports.
     */
    private ArrayList<Uri> pdfUris;
    private LoadPdfsTask loadTask;
    /**
     * Receives item taps from PdfAdapter as bind-time positions into pdfUris.
     */
    PdfItemListener itemListener = new PdfItemListener() {
        @Override
        public void onDelete(int index) {
            deletePdf(index);
        }

        @Override
        public void onOpen(int index) {
            try {
                // The item is opened by its file path. A stale index after the list was cleared
                // lands in the catch and shows a toast.
                openShareScreen(pdfUris.get(index).getPath(), "PDF");
            } catch (Exception e) {
                Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Deletes the file behind a file-scheme Uri, used only by the pre-API-29 dialog path. Each
     * fallback runs only while the file still exists, so a successful first delete skips them all,
     * and the caller reloads only on true.
     */
    private boolean deletePdfFile(Uri uri) {
        boolean deleted = false;
        try {
            File file = new File(uri.getPath());
            deleted = file.delete();

            if (file.exists()) {
                try {
                    // The canonical path resolves links in the path. Context.deleteFile below only
                    // reaches the app's private files directory and matches by name alone, so it is
                    // tried only for a file that lives there.
                    deleted = file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (file.exists() && getActivity().getFilesDir().equals(file.getParentFile())) {
                    deleted = getActivity().getApplicationContext().deleteFile(file.getName());
                }
            }

            // The scan broadcast lets the media index pick up the removal. deleted holds the result
            // of the last delete attempt. The toast path returns whatever deleted held when the
            // exception was thrown.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        return deleted;
    }
    /**
     * Endings are matched case-sensitively with endsWith. For example, report.PDF matches the
     * third entry, while a mix such as .pDf matches none and is not listed.
     */
    String[] pdfExtensions = new String[]{".Pdf",".pdf",".PDF",".pDF"};



    /**
     * Looks up the MediaStore Files row whose _data column equals the file's absolute path. If a
     * row is found, it deletes that row and returns true when at least one row was removed. With
     * no row, it returns false for a missing file and otherwise deletes the file directly. The
     * cursor is closed on every path.
     */
    public static boolean deleteMediaFile(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // The query may return null, which is treated like an empty result and falls to the file
        // checks.
        Cursor cursor = contentResolver.query(contentUri, new String[]{"_id"}, "_data=?", new String[]{absolutePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                Uri rowUri = ContentUris.withAppendedId(contentUri, cursor.getInt(cursor.getColumnIndex("_id")));
                boolean deleted = context.getContentResolver().delete(rowUri, null, null) > 0;
                cursor.close();
                return deleted;
            } else if (!file.exists()) {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            } else {
                boolean deleted = file.delete();
                if (cursor != null) {
                    cursor.close();
                }
                return deleted;
            }
        } catch (Throwable t) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    t.addSuppressed(closeError);
                }
            }
            throw t;
        }
    }

    /**
     * Returns a fresh list each call, and it is empty when the folder is missing, unreadable or
     * holds no matching files. It runs on the task's background thread and reassigns pdfList and
     * pdfByModified.
     */
    private ArrayList loadPdfFiles(){
        pdfList = new ArrayList();
        pdfByModified = new HashMap();
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
        File folder = new File(directory, "CrownPhoto/PDF");
        if (folder.isDirectory()){
            File[] listFiles = folder.listFiles();
            // listFiles returns null when the folder cannot be read, so that case yields an empty
            // list.
            if (listFiles!=null&&listFiles.length>0){
                for (File file : listFiles){
                    if (!file.isDirectory()){
                        for (int i = 0; i < pdfExtensions.length; i++) {
                            if (file.getAbsolutePath().endsWith(pdfExtensions[i])){
                                // Entries are keyed by modification time, made unique by stepping
                                // back a millisecond while taken, so two PDFs with the same
                                // lastModified are both listed. The four endings are mutually
                                // exclusive, so a single file is put at most once.
                                long time = file.lastModified();
                                while (pdfByModified.containsKey(time)) time--;
                                pdfByModified.put(time,Uri.fromFile(file));
                            }
                        }
                    }
                }
            }
        }
        // Example: files at times 7000, 5000 and 5000 become keys 7000, 5000 and 4999. Sorted
        // ascending this is [4999, 5000, 7000], and reading backwards lists the 7000 file first.
        // Which of the two equal-time files gets 4999 depends on listFiles order.
        List sortedTimes = new ArrayList<Long>(pdfByModified.keySet());
        Collections.sort(sortedTimes);
        // Newest files first
        for (int i=sortedTimes.size()-1;i>=0;i--){
            pdfList.add(pdfByModified.get(sortedTimes.get(i)));
        }
        return pdfList;
    }
    /**
     * Called from onViewCreated, which runs before the fragment is started, as
     * registerForActivityResult requires.
     */
    private void registerDeleteResult(){
        deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled or denied consent request leaves the list and the file as they were.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The adapter holds this same list, so clearing it also empties the displayed
                    // data until the reload assigns a fresh list; the adapter is told at once.
                    pdfUris.clear();
                    adapter.notifyDataSetChanged();
                    loadTask = new LoadPdfsTask();
                    loadTask.execute(new String[]{""});
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.frag_saved_pdf, container, false);
        recyclerView = view.findViewById(IdResources.mRecycleView);
        parentLayout = view.findViewById(IdResources.parent);
        contentLayout = view.findViewById(IdResources.mainLayout);
        emptyLayout = view.findViewById(IdResources.subLayout);
        progressBar = view.findViewById(IdResources.progress_bar);
        // The bar stays hidden until a LoadPdfsTask's onPreExecute shows it.
        progressBar.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up PDFs that were added or removed while another screen
        // was in front.
        loadTask = new LoadPdfsTask();
        loadTask.execute(new String[]{""});
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerDeleteResult();
    }

    /**
     * Finishes the host activity through supportFinishAfterTransition, so any shared-element
     * return transition runs first.
     */
    public void goBack() {
        getActivity().supportFinishAfterTransition();
    }

    public void deletePdf(int position) {
        // From API 29 the file is deleted through its MediaStore row, and older versions confirm
        // with a dialog and delete the file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, a false result (no matching row and no file) leaves the grid
            // unchanged.
            if (deleteMediaFile(getActivity(), new File(pdfUris.get(position).getPath()))) {
                pdfUris.clear();
                adapter.notifyDataSetChanged();
                loadTask = new LoadPdfsTask();
                loadTask.execute(new String[]{""});
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // On API 29, deleting a row owned by another app throws a SecurityException, which
                // is caught below.
                if (deleteMediaFile(getActivity(), new File(pdfUris.get(position).getPath()))) {
                    pdfUris.clear();
                    adapter.notifyDataSetChanged();
                    loadTask = new LoadPdfsTask();
                    loadTask.execute(new String[]{""});
                }
            } catch (SecurityException e) {
                // Ask the user for permission to delete, then reload in the result callback
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
                // The PendingIntent of the exception's user action is wrapped so the launcher can
                // show the system consent prompt.
                IntentSenderRequest request = new IntentSenderRequest.Builder(recoverableSecurityException.getUserAction().getActionIntent().getIntentSender()).build();
                deleteLauncher.launch(request);
            }
        } else {
            // Non-cancelable, so the dialog closes only through the yes or cancel buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            View dialogView = View.inflate(getActivity(), LayoutResources.dialog_delete, null);
            builder.setView(dialogView);
            CardView yes = dialogView.findViewById(IdResources.yes);
            CardView cancel = dialogView.findViewById(IdResources.cancel);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // deleteDialog is assigned before show, so it is set by the time either button
                    // can be tapped.
                    deleteDialog.dismiss();
                    // position is the index passed to deletePdf, captured when the dialog was
                    // built.
                    if (deletePdfFile(pdfUris.get(position))) {
                        pdfUris.clear();
                        adapter.notifyDataSetChanged();
                        loadTask = new LoadPdfsTask();
                        loadTask.execute(new String[]{""});
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog.dismiss();
                }
            });
            ((TextView) dialogView.findViewById(IdResources.tvBackDilaogTitle)).setText(getResources().getString(StringIds.do_you_want_to_delete));
            deleteDialog = builder.create();
            deleteDialog.show();
        }
    }

    /**
     * Holds the most recent delete dialog so the button listeners can dismiss it.
     */
    AlertDialog deleteDialog = null;

    public void openShareScreen(String path, String type) {
        // The helper is prepared with the path before ShareActivityNew starts, and the same path
        // is passed as the result_path extra.
        ImageShareHelper.getInstance().prepare(getActivity(), path);
        Intent intent = new Intent(getActivity(), ShareActivityNew.class);
        intent.putExtra("result_path", path);
        intent.putExtra("type", "PDF");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 111 is the request code this screen checks for.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // The reload's showResult installs a new adapter over the fresh list.
            pdfUris.clear();
            loadTask = new LoadPdfsTask();
            loadTask.execute(new String[]{""});
        }
    }
    /**
     * Runs loadPdfFiles off the main thread and updates the views on it. The raw doInBackground
     * and onPostExecute overrides cast and forward to the typed helpers. The empty-string
     * parameter is not read.
     */
    public class LoadPdfsTask extends AsyncTask {
        protected String loadInBackground(String... params) {
            try {
                // If loading throws, the assignment never happens and pdfUris keeps its previous
                // value.
                pdfUris = loadPdfFiles();
            } catch (Exception e) { e.printStackTrace();
            }
            // The same string is returned whether or not loading succeeded, and showResult does
            // not read it.
            return "yes";
        }

        protected void showResult(String result) {
            try {
                if (progressBar != null){
                    progressBar.setVisibility(View.GONE);
                }
                if (pdfUris.size() > 0) {
                    // A new layout manager and adapter are created on each load, which rebinds
                    // every visible cell.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    adapter = new PdfAdapter(getActivity(), pdfUris, itemListener);
                    recyclerView.setAdapter(adapter);
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadInBackground((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((String) result);
        }

        @Override
        protected void onPreExecute() {
            if (progressBar!=null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows each Uri of the shared list as a square half-screen-width thumbnail. The delete and
     * open buttons call back with the item's bind-time position.
     */
    public class PdfAdapter extends RecyclerView.Adapter {
        int screenWidth;
        Context context;
        ArrayList pdfUris;
        PdfItemListener listener;
        public PdfAdapter(Context context, ArrayList pdfUris, PdfItemListener listener) {
            this.context = context;
            this.pdfUris = pdfUris;
            this.listener = listener;
            // Takes the first element of getScreenSize. Integer halving means a value of 1080 or
            // 1081 both give 540-pixel cells.
            this.screenWidth = ImageShareHelper.getScreenSize(getActivity())[0];
        }
        @Override
        public PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pdf_inflate, parent, false);
            return new PdfViewHolder(view);
        }
        /**
         * Sizes the thumbnail, schedules its PDF rendering and wires both click listeners to this
         * bind's position.
         */
        public void bindHolder(final PdfViewHolder holder, final int position) {
            ViewGroup.LayoutParams layoutParams = holder.pdfView.getLayoutParams();
            layoutParams.width = screenWidth / 2;
            layoutParams.height = screenWidth / 2;
            // The PDF is loaded after the new layout params take effect, at the same half size.
            // Its path is read now, while the list still holds this position.
            final String path = ((Uri) pdfUris.get(position)).getPath();
            // post defers loadPdf and render until the view's message queue runs, after the layout
            // change above has been requested.
            holder.pdfView.post(new Runnable() {
                @Override
                public void run() {
                    holder.pdfView.loadPdf(context,screenWidth/2,screenWidth/2,path);
                    holder.pdfView.render();
                }
            });
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed at bind time, so a later clear or reload can make it stale
                    // until the item is rebound.
                    listener.onOpen(position);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDelete(position);
                }
            });
        }

        /**
         * Runs each time a holder's view is attached and sets the thumbnail's width and height
         * back to half of screenWidth.
         */
        public void attachHolder(PdfViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.pdfView.onDetachedFromWindow();
            ViewGroup.LayoutParams layoutParams = holder.pdfView.getLayoutParams();
            layoutParams.width = this.screenWidth / 2;
            layoutParams.height = this.screenWidth / 2;
        }

        /**
         * Adds nothing beyond the default recycling behaviour.
         */
        public void recycleHolder(PdfViewHolder holder) {
            super.onViewRecycled(holder);
        }

        public int getItemCount() {
            return this.pdfUris.size();
        }

        @Override
        public long getItemId(int position) {
            // Each item's id is its position, so ids change whenever the list order changes.
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((PdfViewHolder)holder, position);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            attachHolder((PdfViewHolder)holder);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            recycleHolder((PdfViewHolder) holder);
        }


        /**
         * Looks up the thumbnail view, the tap container and the delete button once per inflated
         * item view.
         */
        protected class PdfViewHolder extends RecyclerView.ViewHolder {
            DynamicPdfView  pdfView;
            RelativeLayout deleteButton;
            FrameLayout container;

            public PdfViewHolder(View view) {
                super(view);
                pdfView = view.findViewById(IdResources.pdfview);
                container = view.findViewById(IdResources.cont);
                deleteButton = view.findViewById(IdResources.lay_delete);
            }
        }
    }
}
