/*
 * Shows one story: its title in a text view and its HTML content in a web view, styled by an asset
 * stylesheet chosen from the screen's physical size. The story's id, title and content come from
 * the navigation controller's shared arguments. The id, parsed as an integer, keys the fav table
 * for the bookmark toggle. The share button sends the title and a plain-text copy of the content
 * to another app.
 */
package neck.workouts.exercises.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;

import neck.workouts.exercises.R;
import neck.workouts.exercises.adapter.FavAdapter;
import neck.workouts.exercises.model.AppDatabase;
import neck.workouts.exercises.model.fav;
import neck.workouts.exercises.model.fav_Table;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class Single_Story extends AndroidFragment {

    View view;
    Context context;
    FavAdapter adapter;
    public String number;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_single__story,container,false);

        this.context = context;

        final MaterialIconView favIcon = view.findViewById(R.id.fav);
        final TextView storyTitleTV = view.findViewById(R.id.storyTitleTV);
        final FloatingActionButton fab = view.findViewById(R.id.fab);
        final WebView webView = view.findViewById(R.id.webview);
        FlowManager.getDatabase(AppDatabase.class);

        // The position argument must hold an integer string, as both adapters write it with
        // String.valueOf of the row id; anything else makes Integer.parseInt throw below.
        final String id = getNavigationController().getArguments().getString("position");
        number = id;
        final String title   = getNavigationController().getArguments().getString("title");
        final String content = getNavigationController().getArguments().getString("content");
        // HTML is stripped only for sharing; the web view still gets the raw markup. A null
        // content leaves plain null.
        final String plain = content == null ? null : Html.fromHtml(content).toString();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // pick the larger-screen stylesheet for diagonals of 6.5 inches and more
        float yInches= metrics.heightPixels/metrics.ydpi;
        float xInches= metrics.widthPixels/metrics.xdpi;
        // Dividing pixels by the float dpi is float division. A 1080 by 1920 screen at 420 dpi
        // gives 2.57 by 4.57 inches, a diagonal of about 5.2, so style.css is used. A 1200 by 1920
        // screen at 240 dpi gives 5 by 8 inches, about 9.4, so style2.css is used.
        double diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
        if (diagonalInches>=6.5){
            if (content != null) {
                // The Handler is bound to the calling thread's looper and runs the load 300 ms
                // later. With null content nothing is posted, and the web view stays empty.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        // The base URL points at the app's asset folder, so the relative
                        // stylesheet link resolves to a file there. The content goes into the body
                        // as is.
                        webView.loadDataWithBaseURL("file:///android_asset/",
                                "<HTML>" +
                                        "<HEAD>" +
                                        "<LINK href=\"style2.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                                        "</HEAD>" +
                                        "<body>" + content + "</body></HTML>", "text/html", "utf-8", null);
                    }
                };
                handler.postDelayed(r, 300);
            }

        }else {
            if (content != null) {
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        webView.loadDataWithBaseURL("file:///android_asset/",
                                "<HTML>" +
                                        "<HEAD>" +
                                        "<LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                                        "</HEAD>" +
                                        "<body>" + content + "</body></HTML>", "text/html", "utf-8", null);
                    }
                };
                handler.postDelayed(r, 300);
            }
        }
        storyTitleTV.setText(title);

        // Called once for its side effect of colouring the bookmark icon to match the stored
        // state.
        checkIfAlreadyLiked(Integer.parseInt(id));

        favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter = new FavAdapter();
                // Queries the table again at click time, so the toggle follows the stored state.
                // The colour this call sets is then overwritten for the new state.
                if (checkIfAlreadyLiked(Integer.parseInt(id))){
                    SQLite.delete(fav.class).where(fav_Table.id.eq(Integer.parseInt(id))).execute();
                    favIcon.setColor(getActivity().getResources().getColor(R.color.bookmarkBlue));
                    Snackbar snackbar = Snackbar.make(getRootLayout(), "Removed From Favorites", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else {
                    addToFavorites(Integer.parseInt(id),title,content);
                    favIcon.setColor(getActivity().getResources().getColor(R.color.bookmark));
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, plain);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });
        return view;
    }

    /**
     * Called only after checkIfAlreadyLiked found no row for this id, so the insert adds the first
     * row for it.
     */
    public void addToFavorites(int id, String title, String content){
        fav newfav = new fav();
        newfav.setId(id);
        newfav.setTitle(title);
        newfav.setContent(content);
        FlowManager.getModelAdapter(fav.class).insert(newfav);
        Snackbar snackbar = Snackbar.make(getRootLayout(), "Added to Favorites", Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Looks the id up in the fav table and colours the icon to match, using bookmark when a row
     * exists and bookmarkBlue when none does. It returns whether a row was found.
     */
    public boolean checkIfAlreadyLiked(int id){
        final MaterialIconView favIcon = view.findViewById(R.id.fav);
        List<fav> favList = SQLite.select()
                .from(fav.class)
                .where(fav_Table.id.eq(id))
                .queryList();
        if (favList.size()>0){
            favIcon.setColor(getActivity().getResources().getColor(R.color.bookmark));
            return true;
        }else {
            favIcon.setColor(getActivity().getResources().getColor(R.color.bookmarkBlue));
            return false;
        }
    }
}
