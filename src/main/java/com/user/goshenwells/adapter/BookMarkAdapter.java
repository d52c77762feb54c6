/*
 * Lists a user's bookmarks, opens the bookmarked book in GalleLio and deletes bookmarks through
 * the API. The constructor builds a token-bearing API client, sets GalleLio to horizontal paging
 * and collects the names of files in the storage folder. A tap compares the bookmark's book id
 * with those names: a match opens the local file, otherwise BookDownloader fetches it, saves it,
 * records its name and opens it. Delete asks for confirmation, calls the server and drops the row
 * when the reply's status is 1. The host activity must be a HomeActivity, as the progress calls
 * cast to it, and HomeActivity.user must be set.
 */
package com.user.goshenwells.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.gallelio.Config;
import com.gallelio.GalleLio;
import com.user.goshenwells.R;
import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.activity.MainActivity;
import com.user.goshenwells.models.bookmarks.BookMarksProp;
import com.user.goshenwells.models.bookmarks.DatumBookMark;
import com.user.goshenwells.models.universal.UniversalProp;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Swipeable bookmark list. Tapping a row opens the book in GalleLio at the saved page and
 * chapter, downloading the file first when no name collected at construction or saved since
 * matches its book id.
 */
public class BookMarkAdapter extends RecyclerSwipeAdapter<BookMarkAdapter.BookmarkViewholder> {
    /**
     * The list inside is shown as-is and shrunk in place by deleteBookMark; getItemCount and every
     * click read it at that moment.
     */
    BookMarksProp bookMarks;
    Activity activity;
    /**
     * File names compared against book ids, so a book counts as present only when a file in the
     * storage folder is named exactly its id. Names are added after each successful download and
     * never removed.
     */
    List<String> books = new ArrayList<>();

    private GalleLio galleLio;
    private APIInterface apiInterface;

    public BookMarkAdapter(Activity activity, BookMarksProp bookMarks) {
        this.activity = activity;
        this.bookMarks = bookMarks;

        // The token is read once here, so deletes made through this adapter keep using the token
        // the user had when it was built.
        apiInterface = APIClient.getClientWithToken("Bearer " + HomeActivity.user.getToken()).create(APIInterface.class);

        galleLio = GalleLio.get();
        Config config = new Config();
        // Horizontal-only paging is set on the GalleLio instance each time an adapter is built.
        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        galleLio.setConfig(config, true);

        File folder = null;
        // Android 10 (Q) and below use the external storage root; later versions use the public
        // Documents folder. The click handler and BookDownloader pick the folder by the same rule,
        // so names found here match where books are opened and saved.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            folder = new File(Environment.getExternalStorageDirectory() + "/");

        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!folder.exists()) {
                folder.mkdir();
            }
        }
        // collect the names of books already present in the folder that downloads are saved to
        if (!folder.exists()) {
            folder.mkdir();
        }
        if (folder.length() != 0) {
            // Each name is collected as it stands, subfolders included, with no filter on file
            // type.
            for (int i = 0; i < folder.listFiles().length; i++) {
                books.add(folder.listFiles()[i].getName());
            }
        }
    }

    @NonNull
    @Override
    public BookmarkViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_row, parent, false);
        return new BookmarkViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewholder bookmarkViewholder, int i) {
        bookmarkViewholder.tvBookTitle.setText(bookMarks.getData().get(i).getBookTitle());
        bookmarkViewholder.tvAuthor.setText(bookMarks.getData().get(i).getAuthor());

        bookmarkViewholder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The book id is checked against every collected name, and the download starts
                // only when the last name has also failed to match. With names [a, b] and id c,
                // i=0 misses and i=1 is the last index, so c is downloaded; with id a, i=0
                // matches, the book opens and break ends the loop. An empty list goes straight to
                // download.
                if (books.size() != 0) {
                    for (int i = 0; i < books.size(); i++) {
                        // This loop's i shadows the bound position; the row is read through
                        // getAdapterPosition at tap time, so deletions that shifted rows since
                        // binding still pick the tapped bookmark.
                        if (books.get(i).equals(bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookId())) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                // Page and chapter are stored as strings and must parse as
                                // integers here; the opener also gets the user id, the token and
                                // both database ids of the bookmark.
                                galleLio.openBookWithBookMarkDbId(Environment.getExternalStorageDirectory() + "/" + bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookId(), Integer.parseInt(bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getPage()), Integer.parseInt(bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getChapterNumber()), HomeActivity.user.getId(), HomeActivity.user.getToken(), bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookDbId(), bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookmarkDbId());
                            } else {
                                galleLio.openBookWithBookMarkDbId(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookId(), Integer.parseInt(bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getPage()), Integer.parseInt(bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getChapterNumber()), HomeActivity.user.getId(), HomeActivity.user.getToken(), bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookDbId(), bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookmarkDbId());
                            }
                            break;
                        } else if (i == books.size() - 1) {
                            // The URL is imagebaseUrl followed by the book id, and the downloader
                            // saves under the URL's last path segment, so an id without slashes
                            // becomes the file name the next tap looks for.
                            new BookMarkAdapter.BookDownloader(bookmarkViewholder).execute(APIClient.imagebaseUrl + bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookId());
                        }
                    }
                } else {
                    new BookMarkAdapter.BookDownloader(bookmarkViewholder).execute(APIClient.imagebaseUrl + bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookId());
                }
            }

        });

        bookmarkViewholder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setMessage("Do you want to Delete this BookMark?");
                builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The position is read when Ok is pressed, not when the dialog opened.
                        deleteBookMark(bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getUserId(), bookMarks.getData().get(bookmarkViewholder.getAdapterPosition()).getBookmarkDbId(), bookmarkViewholder.getAdapterPosition());
                    }
                });

                builder1.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookMarks.getData().size();
    }

    /**
     * The item is looked up by position before the call and removed by identity after it, so rows
     * removed while the request was in flight don't make it drop the wrong bookmark.
     */
    public void deleteBookMark(String userId, String bookMarkId, int position) {
        ((HomeActivity) activity).showProgress();
        DatumBookMark bookMark = bookMarks.getData().get(position);
        apiInterface.deleteBookmark(userId, bookMarkId).enqueue(new Callback<UniversalProp>() {
            @Override
            public void onResponse(Call<UniversalProp> call, Response<UniversalProp> response) {
                ((HomeActivity) activity).hideProgress();
                // As elsewhere, only 200 is success; any other status sends the user to
                // MainActivity and finishes the host activity.
                if (response.code() == 200) {
                    UniversalProp universalProp = response.body();
                    if (universalProp.getStatus() == 1) {
                        bookMarks.getData().remove(bookMark);
                        // The whole list is rebound, which also refreshes the positions the other
                        // rows' click handlers read.
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity, "Unable To Delete BookMark", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<UniversalProp> call, Throwable t) {
                ((HomeActivity) activity).hideProgress();
                Toast.makeText(activity, "Unable To Delete BookMark", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads a book on a background thread while HomeActivity shows progress, then opens it at
     * the bookmark. The bookmark is taken from the holder when the download starts, so a row
     * recycled meanwhile doesn't change which one opens.
     */
    public class BookDownloader extends AsyncTask<String, Integer, String> {
        BookmarkViewholder bookmarkViewholder;
        DatumBookMark bookMark;

        public BookDownloader(BookmarkViewholder bookmarkViewholder) {
            this.bookmarkViewholder = bookmarkViewholder;
            // Captured on the UI thread at creation, before execute, while the holder's position
            // is still the tapped row.
            bookMark = bookMarks.getData().get(bookmarkViewholder.getAdapterPosition());
        }

        @Override
        protected String doInBackground(String... aURL) {
            int count;
            File file = null;
            try {
                URL url = new URL(aURL[0]);
                File folder = null;
                // Same folder rule as the constructor, so the saved name is found there on the
                // next adapter build.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    folder = new File(Environment.getExternalStorageDirectory() + "/");
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                } else {
                    folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/");
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                }

                // The last path segment of the URL becomes the file name; an existing file of that
                // name is overwritten.
                String filename = Uri.parse(aURL[0]).getLastPathSegment();
                file = new File(folder, filename);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                // The server's declared size, -1 when unknown, is used only to scale progress.
                int lengthOfFile = urlConnection.getContentLength();
                InputStream input = urlConnection.getInputStream();
                FileOutputStream output = new FileOutputStream(file);
                byte data[] = new byte[1024];
                long total = 0;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is written as it is read.
                while ((count = input.read(data)) > 0) {
                    total += count;
                    // publishing the progress....
                    output.write(data, 0, count);
                    // Percent of the declared size so far: 512000 of 1024000 bytes gives 51200000
                    // / 1024000 = 50.
                    int progress = (int) ((total * 100) / lengthOfFile);
                    publishProgress(progress);
                }
                input.close();
                output.close();

                // Success returns the absolute path; the empty string below is the failure signal
                // onPostExecute checks.
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A partial file would later be taken for a downloaded book.
            if (file != null) {
                file.delete();
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so progress shows as the download
            // starts.
            super.onPreExecute();
            ((HomeActivity) activity).showProgress();
        }

        @Override
        protected void onPostExecute(String s) {
            // Back on the UI thread: progress is hidden in both outcomes.
            super.onPostExecute(s);
            ((HomeActivity) activity).hideProgress();
            if (!s.equals("")) {
                // Recording the name lets later taps on any bookmark of this book open the local
                // file without downloading again.
                books.add(new File(s).getName());
                galleLio.openBookWithBookMarkDbId(s, Integer.parseInt(bookMark.getPage()), Integer.parseInt(bookMark.getChapterNumber()), HomeActivity.user.getId(), HomeActivity.user.getToken(), bookMark.getBookDbId(), bookMark.getBookmarkDbId());
            } else {
                Toast.makeText(activity, "Unable To Download Book", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe library gets the row layout as the swipe layout for every position.
        return R.layout.bookmark_row;
    }

    /**
     * Row views are looked up once when the row is inflated and reused on every rebind.
     */
    public static class BookmarkViewholder extends RecyclerView.ViewHolder {
        TextView tvBookTitle, tvAuthor;
        ImageView ivDelete;
        TextView tvDelete;
        LinearLayout llMain;

        public BookmarkViewholder(@NonNull View itemView) {
            super(itemView);
            tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
            tvAuthor = itemView.findViewById(R.id.tvAuthor);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }
}
