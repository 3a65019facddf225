/*
 * Drives the template screens under Robolectric against a TemplateApiServer that AppRunner starts,
 * stops and can make fail. Each test checks both what a screen shows and the decoded query strings
 * it sent, which are read back from the server's request log. Most checks follow one pattern: note
 * how many requests of a kind are logged, act (scroll, pull to refresh, pick a sort, tap try
 * again), then wait with AppRunner.waitUntil until a new matching request appears and the screen
 * has settled. Rows are clicked through the layout manager, so a row must be laid out first, which
 * is why scrolls are followed by settle or a wait. The last test checks
 * EndlessRecyclerViewScrollListener on its own with a bare adapter.
 */
package veldaren.particly.particlely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

import templateapi.TemplateApiServer;
import veldaren.particly.particlely.activity.CategoryDataActivity;
import veldaren.particly.particlely.activity.CategoryListVeldaren;
import veldaren.particly.particlely.activity.MainActivity;
import veldaren.particly.particlely.activity.PlayVideoVeldaren;
import veldaren.particly.particlely.activity.VeldarenSearchActivity;
import veldaren.particly.particlely.activity.VeldarenStartActivity;
import veldaren.particly.particlely.models.ModelVideoList;
import veldaren.particly.particlely.utils.EndlessRecyclerViewScrollListener;

/** The template list, a category, search, the older home list, and the paging rule they rest on. */
@RunWith(RobolectricTestRunner.class)
public class TemplateListTest {
    /**
     * Request-log prefixes: requests() keeps the entries that start with one and strips it,
     * leaving only the query.
     */
    private static final String HOME = "GET /api/templates/home?";
    private static final String CATEGORY = "GET /api/templates/category?";
    /**
     * The order must match the options array in pickFilter: index 2, "newest", picks
     * layout_latest.
     */
    private static final String[] SORTS = {"random", "popular", "newest", "oldest"};

    @Test
    public void templateListPagesRefreshesFiltersAndOpensACategory() throws Exception {
        TemplateApiServer server = AppRunner.server();
        // Ends with 11 entries: ten templates and the null ad slot that is checked at index 9
        // below.
        CategoryListVeldaren list = openTemplateList();
        List<Object> items = list.getArrayList();
        RecyclerView grid = list.findViewById(R.id.rv_video_list);
        RecyclerView categories = list.findViewById(R.id.rv_category_list);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) categories.getLayoutManager()).getOrientation());
        assertEquals(Arrays.asList("Birthday", "Love", "Travel", "Party"), AppRunner.texts(categories));
        assertNull(items.get(9));

        // ids() skips the null slot, so this holds the ten ids the next-page request must carry;
        // sent marks where the new home requests begin in the log.
        String loaded = ids(items);
        int sent = requests(server, HOME).size();
        List<String> inserted = watchInserts(grid);
        // Position 10 is the last entry, which makes the grid ask for the next page; 22 entries
        // means a second page of ten templates plus its ad slot at 18.
        grid.scrollToPosition(10);
        AppRunner.waitUntil(() -> items.size() == 22);
        // With no sort picked yet, the screen asks in newest order and lists every id already
        // shown.
        assertEquals(Arrays.asList("sort=newest&ids=" + loaded), tail(requests(server, HOME), sent));
        assertNull(items.get(18));
        // A single insert event: 11 entries starting at position 11, right after the first page.
        assertEquals(Arrays.asList("11+11"), inserted);

        // A refresh sends an empty ids list, and the list falls back to one page of 11.
        reload(server, HOME, "sort=newest&ids=", list, () -> items.size() == 11, () -> refresh(list));
        // Each sort picked in the popup restarts from an empty ids list; the loop ends on oldest,
        // the sort the later refresh must keep.
        for (String sort : SORTS) {
            reload(server, HOME, "sort=" + sort + "&ids=", list, () -> items.size() == 11,
                    () -> pickFilter(list, R.id.img_filter, sort));
        }
        // A next page that fails outright (nothing listening) leaves paging and refresh open: a refresh reloads.
        int errors = ShadowLog.getLogsForTag("Error").size();
        // Stopping the server makes the next-page request fail; the error count taken above lets
        // the wait see only the log entries this failure adds.
        AppRunner.stopServer();
        grid.scrollToPosition(10);
        AppRunner.waitUntil(() -> ShadowLog.getLogsForTag("Error").size() > errors);
        // The load-more spinner must be hidden again after the failure.
        assertEquals(View.GONE, list.findViewById(R.id.pb_load_more).getVisibility());
        // With a fresh server, a refresh still asks in the oldest order picked earlier.
        reload(AppRunner.server(), HOME, "sort=oldest&ids=", list, () -> items.size() == 11, () -> refresh(list));
        clickRow(categories, 0, 0);
        // Row 0 of the category strip is Birthday, as the names asserted above show.
        Activity category = AppRunner.next(list);
        assertEquals("Birthday", ((TextView) category.findViewById(R.id.text_title)).getText().toString());

        // Ads removed: a template opens its preview at once, with no ad step.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        // Row 0 has to be laid out again, because clickRow finds it through the layout manager and
        // the grid was last scrolled to the end.
        grid.scrollToPosition(0);
        settle();
        clickRow(grid, 0, R.id.cv_video_thumb);
        // Only the target class of the started intent is checked here.
        assertEquals(PlayVideoVeldaren.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryScreenPagesInItsSortRefreshesFiltersAndGoesBack() throws Exception {
        TemplateApiServer server = AppRunner.server();
        CategoryListVeldaren list = openTemplateList();
        // Category requests logged before the click are left out of the comparison below.
        int mark = requests(server, CATEGORY).size();
        clickRow(list.findViewById(R.id.rv_category_list), 0, 0);
        CategoryDataActivity birthday = (CategoryDataActivity) AppRunner.next(list);
        List<Object> items = birthday.getArrayList();
        RecyclerView grid = birthday.findViewById(R.id.rv_video_list);
        AppRunner.waitUntil(() -> items.size() >= 11);
        // Scrolling to the last entry starts paging.
        grid.scrollToPosition(items.size() - 1);
        // 11 Birthday templates: the first page, the second (one), an empty page, then no more asking.
        AppRunner.waitUntil(() -> requests(server, CATEGORY).size() == mark + 3 && !birthday.getFlagLoadMore());
        // Scrolls away from the end and back; settle then gives any further page request time to
        // appear, and the exact list below shows that none did.
        grid.scrollBy(0, -50);
        grid.scrollToPosition(11);
        settle();
        // The category screen asks in popular order, with category 1 being Birthday here; the
        // second request carries the first page's ids (ad slot skipped), and the third carries
        // every id shown.
        String query = "sort=popular&category_id=1&ids=";
        assertEquals(Arrays.asList(query, query + ids(items.subList(0, 11)), query + ids(items)),
                tail(requests(server, CATEGORY), mark));
        // 12 entries: the 11 of the first page plus the one template of the second; the empty
        // third page adds none.
        assertEquals(12, items.size());
        for (Object item : items) {
            assertTrue(item == null || ((ModelVideoList) item).getTitle().endsWith(" Birthday"));
        }

        // Registered now, so only the refresh's inserts are recorded.
        List<String> inserted = watchInserts(grid);
        reload(server, CATEGORY, query, birthday, () -> items.size() >= 11, () -> refresh(birthday));
        // The refreshed first page is reported inserted where the cleared list begins.
        assertEquals("0+11", inserted.get(0));
        // Picking oldest reloads from an empty ids list in that order.
        reload(server, CATEGORY, "sort=oldest&category_id=1&ids=", birthday, () -> items.size() >= 11,
                () -> pickFilter(birthday, R.id.ib_filter, "oldest"));
        birthday.findViewById(R.id.ib_back).performClick();
        // The back button only has to finish the screen.
        assertTrue(birthday.isFinishing());
    }

    @Test
    public void searchFindsLoadedTemplatesByTitleAndOpensOne() throws Exception {
        AppRunner.server();
        CategoryListVeldaren list = openTemplateList();
        list.findViewById(R.id.img_search).performClick();
        VeldarenSearchActivity search = (VeldarenSearchActivity) AppRunner.next(list);
        // The search screen starts from the ten templates of the list, without its ad slot.
        assertEquals(10, search.searchList.size());

        ((EditText) search.findViewById(R.id.et_search)).setText("BIRTHDAY");
        // The query was typed in upper case while titles end in " Birthday", so the match asserted
        // below ignores case.
        List<Object> expected = new ArrayList<>(list.getArrayList());
        expected.removeIf(item -> item == null || !((ModelVideoList) item).getTitle().endsWith(" Birthday"));
        // Some but not all templates match, so the filter really narrowed the list; comparing
        // ids() strings also checks that results keep the list's order.
        assertTrue(expected.size() > 0 && expected.size() < 10);
        assertEquals(ids(expected), ids(search.searchList));

        RecyclerView results = search.findViewById(R.id.rv_search_list);
        // Waits until the adapter has applied the filtered list and laid out rows, so that row 0
        // is a result.
        AppRunner.waitUntil(() -> !results.hasPendingAdapterUpdates() && results.getChildCount() > 0);
        clickRow(results, 0, R.id.cv_video_thumb);
        // The preview receives the first result, compared by id.
        assertEquals(ids(expected.subList(0, 1)), ids(Arrays.asList(chosen(AppRunner.next(search)))));
    }

    @Test
    public void olderHomeListLoadsFiltersRefreshesAndOpensScreens() throws Exception {
        TemplateApiServer server = AppRunner.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_video_list);
        // The adapter may not be set yet, hence the null check; this list holds ten entries with
        // no ad slot.
        AppRunner.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        for (String sort : SORTS) {
            reload(server, HOME, "sort=" + sort + "&ids=", main, () -> main.videoLists.size() == 10,
                    () -> pickFilter(main, R.id.img_filter, sort));
        }
        // A refresh keeps the last sort picked, oldest.
        reload(server, HOME, "sort=oldest&ids=", main, () -> main.videoLists.size() == 10, () -> refresh(main));

        main.findViewById(R.id.category_btn).performClick();
        assertEquals(CategoryListVeldaren.class, AppRunner.next(main).getClass());
        main.findViewById(R.id.img_search).performClick();
        // Search starts from the same ten templates.
        assertEquals(10, ((VeldarenSearchActivity) AppRunner.next(main)).searchList.size());
        AppRunner.waitUntil(() -> grid.getChildCount() > 0);
        clickRow(grid, 0, R.id.cv_video_thumb);
        // The preview's video_object is the first entry of videoLists.
        assertEquals(main.videoLists.get(0).getId(), chosen(AppRunner.next(main)).getId());
    }

    /** Offline, a failed answer, an error code, nothing listening: a first page shows try again, which loads once the server is up. */
    @Test
    public void failedFirstPageShowsTryAgainThatLoadsOnceServerIsUp() throws Exception {
        AppRunner.server();
        CategoryListVeldaren before = openTemplateList();
        // The shadow lets the test take the device offline by clearing its active network.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) before.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Kept so the network can be restored, in the finally block as well.
        NetworkInfo online = ((ConnectivityManager) before.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        try {
            // Round one: no active network.
            network.setActiveNetworkInfo(null);
            openFailingScreens(before);
            network.setActiveNetworkInfo(online);
            // Online again, the server is set to answer with status 200 (the failed answer), and
            // then with 503 (the error code).
            AppRunner.serverAnswersUnavailable(200);
            openFailingScreens(before);
            AppRunner.serverAnswersUnavailable(503);
            openFailingScreens(before);
            // Last round: nothing listening. Only these screens are kept, to be retried once the
            // server is back.
            AppRunner.stopServer();
            Activity[] screens = openFailingScreens(before);
            AppRunner.server();
            for (Activity screen : screens) {
                // With the server up again, each try-again button reloads: 11 entries on the list
                // (ten templates and an ad slot), five on Love, and ten on the older home list.
                screen.findViewById(R.id.btn_try_again).performClick();
            }
            AppRunner.waitUntil(() -> ((CategoryListVeldaren) screens[0]).getArrayList().size() == 11
                    && ((CategoryDataActivity) screens[1]).getArrayList().size() == 5
                    && ((MainActivity) screens[2]).videoLists.size() == 10);
        } finally {
            // Restored even when a check fails, so later tests start online with a server.
            network.setActiveNetworkInfo(online);
            AppRunner.server();
        }
    }

    /** The template list, the "Love" category and the older home list, each waited for to show try again. */
    private static Activity[] openFailingScreens(CategoryListVeldaren before) throws Exception {
        // Category row 1 is Love; the list opened earlier already shows its categories, so only
        // the Love screen's own first page meets the failure.
        clickRow(before.findViewById(R.id.rv_category_list), 1, 0);
        Activity love = AppRunner.next(before);
        // A new start screen gives a template list whose first page is fetched under the failure.
        Activity start = Robolectric.buildActivity(VeldarenStartActivity.class).setup().get();
        start.findViewById(R.id.btn_start_templates).performClick();
        // Order matters: the caller casts by index, so it must be template list, category, then
        // older home list.
        Activity[] screens = {AppRunner.next(start), love, Robolectric.buildActivity(MainActivity.class).setup().get()};
        for (Activity screen : screens) {
            View tryAgain = screen.findViewById(R.id.layout_try_again);
            AppRunner.waitUntil(() -> tryAgain.getVisibility() == View.VISIBLE);
            // The first-page spinner must be hidden alongside the try-again layout.
            assertEquals(View.GONE, screen.findViewById(R.id.progress_video_list).getVisibility());
        }
        return screens;
    }

    /** The ranges the adapter reports as inserted, as "start+count". */
    private static List<String> watchInserts(RecyclerView grid) {
        // Returned live: the observer keeps appending to this list, and it only hears the adapter
        // that is set at registration.
        List<String> inserted = new ArrayList<>();
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        return inserted;
    }

    /** The paging trigger: once per new page near the end, again after the list grows, afresh after a clear. */
    @Test
    public void scrollListenerAsksOncePerNewPage() throws Exception {
        // A bare activity and adapter, so only the listener's own rule is tested.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // A one-element array, so the anonymous adapter reads the count the test changes later.
        int[] count = {40};
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Fixed-height rows give the grid a real scroll range.
                row.setMinimumHeight(100);
                return new RecyclerView.ViewHolder(row) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            public int getItemCount() {
                return count[0];
            }
        });
        host.setContentView(rv);
        List<String> asked = new ArrayList<>();
        rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                asked.add(page + "/" + totalItemsCount);
            }
        });
        // A small scroll near the top must not ask.
        rv.scrollBy(0, 50);
        settle();
        assertEquals(0, asked.size());
        rv.scrollToPosition(39);
        // Reaching position 39 asks once, for page 2 with 40 items.
        AppRunner.waitUntil(() -> asked.size() == 1);
        // Moving off the end and back with the count unchanged must not ask again.
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        settle();
        assertEquals(Arrays.asList("2/40"), asked);

        // Twenty more rows, as a loaded page would add; the next time the end is reached, it asks
        // for page 3 of 60.
        count[0] = 60;
        rv.getAdapter().notifyItemRangeInserted(40, 20);
        settle();
        rv.scrollToPosition(59);
        AppRunner.waitUntil(() -> asked.size() == 2);
        // The list is emptied, then refilled, and each state is laid out in turn; RecyclerView
        // reports a scroll after layout, so the listener sees the empty list.
        for (int size : new int[]{0, 40}) {
            count[0] = size;
            rv.getAdapter().notifyDataSetChanged();
            settle();
        }
        rv.scrollToPosition(39);
        AppRunner.waitUntil(() -> asked.size() == 3);
        settle();
        // After the clear, the page count restarts: 2/40 again.
        assertEquals(Arrays.asList("2/40", "3/60", "2/40"), asked);
    }

    /** The start screen's templates button, then the first page and the categories shown. */
    private static CategoryListVeldaren openTemplateList() throws Exception {
        Activity start = Robolectric.buildActivity(VeldarenStartActivity.class).setup().get();
        start.findViewById(R.id.btn_start_templates).performClick();
        CategoryListVeldaren list = (CategoryListVeldaren) AppRunner.next(start);
        // Waits for the first page (ten templates and an ad slot) and for the category strip to
        // lay out rows, which clickRow needs.
        AppRunner.waitUntil(() -> list.getArrayList().size() == 11
                && ((RecyclerView) list.findViewById(R.id.rv_category_list)).getChildCount() > 0);
        return list;
    }

    private static void settle() {
        // Moves the main looper's clock 500 ms ahead and runs the tasks that fall due, so posted
        // work and short delays finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The decoded queries of the API requests of one kind, oldest first. */
    private static List<String> requests(TemplateApiServer server, String kind) {
        List<String> out = new ArrayList<>();
        for (String request : server.requestLog()) {
            if (request.startsWith(kind)) {
                // Decoded as UTF-8, so "ids=17%2C+10" becomes "ids=17, 10", the form that ids()
                // builds.
                out.add(URLDecoder.decode(request.substring(kind.length()), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static List<String> tail(List<String> list, int from) {
        // A view of the list from index from onward; from equal to the size gives an empty list.
        return list.subList(from, list.size());
    }

    /** The ids of the templates in a list (ad slots left out), as the screens send them: "17, 10, 3". */
    private static String ids(List<?> items) {
        StringJoiner joined = new StringJoiner(", ");
        for (Object item : items) {
            if (item != null) {
                // An empty or all-null list gives "", which is what a first-page query ends with:
                // "ids=".
                joined.add(String.valueOf(((ModelVideoList) item).getId()));
            }
        }
        return joined.toString();
    }

    /** The template a started PlayVideoVeldaren got in "video_object". */
    private static ModelVideoList chosen(Activity play) {
        assertEquals(PlayVideoVeldaren.class, play.getClass());
        // The intent extra is JSON, parsed back with Gson.
        return new Gson().fromJson(play.getIntent().getStringExtra("video_object"), ModelVideoList.class);
    }

    /** Does the action, then waits until the screen has sent the request and shows the answer. */
    private static void reload(TemplateApiServer server, String kind, String query, Activity screen,
                               BooleanSupplier shown, Runnable action) throws Exception {
        // Counted before the action, so a matching query from earlier cannot satisfy the wait.
        int sent = requests(server, kind).size();
        action.run();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_video_list);
        View progress = screen.findViewById(R.id.progress_video_list);
        AppRunner.waitUntil(() -> {
            // Uses contains rather than the last entry, since other requests of the kind may be
            // logged after the one sought; the screen must also have stopped both spinners.
            return tail(requests(server, kind), sent).contains(query) && !swipe.isRefreshing()
                    && progress.getVisibility() == View.GONE && shown.getAsBoolean();
        });
    }

    /** A pull to refresh, as the widget reports it to the listener the screen set. */
    private static void refresh(Activity screen) {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_video_list);
        // setRefreshing alone does not call the listener, so the listener is read from the private
        // field mListener and called the way a swipe would call it; a renamed field fails the test
        // with an AssertionError.
        swipe.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen's filter popup and picks a sort. */
    private static void pickFilter(Activity screen, int button, String sort) {
        screen.findViewById(button).performClick();
        int[] options = {R.id.layout_random, R.id.layout_popular, R.id.layout_latest, R.id.layout_oldest};
        // The popup is taken as the latest PopupWindow shown in the app, so the filter button must
        // have opened it just before.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The SORTS index picks the option: "newest" is index 2, layout_latest.
        popup.findViewById(options[Arrays.asList(SORTS).indexOf(sort)]).performClick();
    }

    /** Clicks a view of a list row (id 0: the row itself). */
    private static void clickRow(RecyclerView list, int position, int id) {
        // Null unless the row at that position is laid out, so callers scroll and settle first.
        View row = list.getLayoutManager().findViewByPosition(position);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }
}
