/*
 * Robolectric tests that drive MainActivity with taps and back presses, then check the fragment
 * filling Container1, the views it shows and the stored rows, read straight from the app's SQLite
 * file. start() builds a fresh activity for every test. Helpers open the exercise list and lay out
 * a RecyclerView so that its row views exist. settle() drains every looper, so posted work such as
 * ad callbacks and search results lands before the asserts. Any click that posts work must be
 * followed by settle() before its result is checked.
 */
package neck.workouts.exercises;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;

import neck.workouts.exercises.fragments.AdFragment;
import neck.workouts.exercises.fragments.DashboardFragment;
import neck.workouts.exercises.fragments.Fav_Fragment;
import neck.workouts.exercises.fragments.Single_Story;
import neck.workouts.exercises.fragments.stories_list;
import neck.workouts.exercises.model.AppDatabase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of PROJECT.md, each as a user does it, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so the dashboard
        // is already showing when each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startOpensFullScreenDashboardWithTheExercisesStored() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is one bit of the window flags, so it is masked out rather than compared
        // with the whole value.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(top() instanceof DashboardFragment);
        // Both tables are listed in sqlite_master, and data must already hold six rows before any
        // tap.
        assertEquals(2, count("SELECT COUNT(*) FROM sqlite_master WHERE name IN ('data', 'fav')"));
        assertEquals(6, count("SELECT COUNT(*) FROM data"));
    }

    @Test
    public void exerciseListShowsEveryRowByTitle() {
        RecyclerView list = openList();
        assertTrue(top() instanceof stories_list);
        // Compared with a live count of data rather than a fixed number, so the adapter must show
        // every row.
        assertEquals(count("SELECT COUNT(*) FROM data"), list.getAdapter().getItemCount());
        assertEquals("Chin Tuck", title(list, 0, R.id.titleTV));
    }

    @Test
    public void searchFiltersTitlesIgnoringCaseAndClearingRestoresTheList() throws Exception {
        RecyclerView list = openList();
        // On a device performFiltering runs on the filter's own thread (Robolectric runs it inline):
        // the rows shown stay until the UI thread takes what it found.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(((Filterable) list.getAdapter()).getFilter(), "nECk");
        assertEquals(6, list.getAdapter().getItemCount());

        SearchView search = find(R.id.searchList);
        // With submit false, typing alone must filter: "nECk" matches 3 of the 6 titles whatever
        // their case.
        search.setQuery("nECk", false);
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        // The filtered rows need a new layout before row 0's view holder can be read.
        layout(list);
        assertEquals("Side Neck Tilt", title(list, 0, R.id.titleTV));
        // An empty query must bring back all 6 rows.
        search.setQuery("", false);
        settle();
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowPassesTheAdScreenToTheStoryAndBackReturnsToTheList() {
        RecyclerView list = openList();
        // Row 2 is Neck Rotation. A tap first shows AdFragment, and the story comes only after
        // settle() runs what was posted to the main looper.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(top() instanceof AdFragment);
        settle();
        assertTrue(top() instanceof Single_Story);
        assertEquals("Neck Rotation", this.<TextView>find(R.id.storyTitleTV).getText().toString());
        // Back from the story lands straight on the list, so the ad screen is not left beneath the
        // story.
        activity.onBackPressed();
        assertTrue(top() instanceof stories_list);

        // Back before the ad has loaded: no ad and no story come after.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.onBackPressed();
        settle();
        assertTrue(top() instanceof stories_list);

        // With no network the ad fails to load, and the story still comes.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The stub ad reads the network when loading starts, so the network is cleared before the
        // tap. openRow then settles, and the failed load is delivered.
        openRow(list, 2);
        assertTrue(top() instanceof Single_Story);
    }

    @Test
    public void storyLoadsItsHtmlWithTheStylesheetFromAssets() throws Exception {
        openStory(0);
        ShadowWebView.LoadDataWithBaseURL page = loadedPage();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("href=\"style.css\""));
        assertTrue(page.data.contains("<b>straight back</b>"));
        // open throws if style.css is missing from assets, so this line proves the file exists.
        activity.getAssets().open("style.css").close();
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void largeScreenTakesTheLargerStylesheet() throws Exception {
        // A 600dp-wide screen must pick style2.css in place of style.css.
        openStory(0);
        assertTrue(loadedPage().data.contains("href=\"style2.css\""));
        activity.getAssets().open("style2.css").close();
    }

    @Test
    public void favouriteToggleStoresAndDeletesTheStoryAndShowsItsState() {
        openStory(1);
        ImageView fav = find(R.id.fav);
        // Not yet a favorite, so the icon is tinted bookmarkBlue.
        assertColour(R.color.bookmarkBlue, fav);
        fav.performClick();
        settle();
        // The stored favorite copies the exercise's id 2, its title and its content.
        assertEquals(1, count("SELECT COUNT(*) FROM fav WHERE id = 2 AND title = 'Side Neck Tilt'"
                + " AND content = (SELECT content FROM data WHERE id = 2)"));
        assertColour(R.color.bookmark, fav);
        assertEquals("Added to Favorites", snackbar());

        activity.onBackPressed();
        // Opening row 1 again must read the stored state anew and show the bookmark tint.
        openRow(this.<RecyclerView>find(R.id.titleRec), 1);
        fav = find(R.id.fav);
        assertColour(R.color.bookmark, fav);
        fav.performClick();
        settle();
        // The second tap deletes the row, which leaves fav empty.
        assertEquals(0, count("SELECT COUNT(*) FROM fav"));
        assertColour(R.color.bookmarkBlue, fav);
        assertEquals("Removed From Favorites", snackbar());
    }

    @Test
    public void shareSendsTitleAndTextWithoutTags() {
        openStory(3);
        find(R.id.fab).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // ACTION_SEND rather than a chooser's action shows that the send intent itself was
        // started.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Shoulder Shrug", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Lift both shoulders up to your ears."));
        // No '<' at all, so the content's HTML tags are stripped from the shared text.
        assertFalse(text.contains("<"));
    }

    @Test
    public void favouritesListShowsStoredStoriesAndOpensThemDirectly() {
        find(R.id.favoritesButton).performClick();
        assertTrue(top() instanceof Fav_Fragment);
        // With no favorites stored, noFav is VISIBLE.
        assertEquals(View.VISIBLE, find(R.id.noFav).getVisibility());
        activity.onBackPressed();

        openStory(4);
        find(R.id.fav).performClick();
        activity.onBackPressed();
        // Two backs: from the story to the list, then from the list to the dashboard.
        activity.onBackPressed();
        find(R.id.favoritesButton).performClick();
        // Once a favorite exists, noFav is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, find(R.id.noFav).getVisibility());
        RecyclerView favs = layout(this.<RecyclerView>find(R.id.favTitleRec));
        assertEquals(1, favs.getAdapter().getItemCount());
        assertEquals("Forward Neck Stretch", title(favs, 0, R.id.titleText));
        // No settle() is needed: a favorite row opens its story at once, with no ad screen first.
        favs.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(top() instanceof Single_Story);
        assertEquals("Forward Neck Stretch", this.<TextView>find(R.id.storyTitleTV).getText().toString());
    }

    @Test
    public void backDismissesTheTopScreenAndClosesTheActivityOnTheDashboard() {
        openStory(0);
        activity.onBackPressed();
        assertTrue(top() instanceof stories_list);
        activity.onBackPressed();
        assertTrue(top() instanceof DashboardFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // On the dashboard, back finishes the activity rather than emptying the fragment stack.
        assertTrue(activity.isFinishing());
    }

    private Fragment top() {
        return activity.getFragmentManager().findFragmentById(R.id.Container1);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        // Only the top fragment's views are searched, so an id also used by a screen below cannot
        // match.
        return (T) top().getView().findViewById(id);
    }

    /** Runs what is due on every looper: the search filter works on its own thread. */
    private static void settle() {
        // Background loopers run first, so the results they post to the main looper are handled by
        // the final idle.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    private static RecyclerView layout(RecyclerView list) {
        // RecyclerView makes view holders only during layout; without it,
        // findViewHolderForAdapterPosition returns null. A 480 by 1600 pixel size must fit every
        // position a test reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private RecyclerView openList() {
        find(R.id.exercisesButton).performClick();
        return layout(this.<RecyclerView>find(R.id.titleRec));
    }

    private void openRow(RecyclerView list, int position) {
        // Lays out the list before finding the row, then settles so the ad callback and the story
        // it leads to are done.
        layout(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private void openStory(int position) {
        openRow(openList(), position);
    }

    private static String title(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private ShadowWebView.LoadDataWithBaseURL loadedPage() {
        // Advances the main looper's clock by 300 ms, so work posted with a delay up to that runs
        // before the WebView's last load is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf((WebView) find(R.id.webview)).getLastLoadDataWithBaseURL();
    }

    private void assertColour(int colour, ImageView icon) {
        // The check relies on two filters with the same colour and MULTIPLY mode being equal, so
        // the icon must be tinted that way.
        assertEquals(new PorterDuffColorFilter(activity.getColor(colour), PorterDuff.Mode.MULTIPLY), icon.getColorFilter());
    }

    private String snackbar() {
        // Looked up from the whole activity, because find() searches only the top fragment's view.
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private long count(String query) {
        // Every query opens and closes its own read-only connection to AppDatabase.NAME plus
        // ".db", so it sees only what the app has already written.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath(AppDatabase.NAME + ".db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(query, null)) {
            // Every query passed here is a COUNT, which always yields one row, so column 0 of the
            // first row is the answer.
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            db.close();
        }
    }
}
