package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AdapterSettings;
import unnamed.AroundDataRefreshTask;
import unnamed.AroundFilterAdapter;
import unnamed.AroundFilterItemClickListener;
import unnamed.AroundLoadTask;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.CityItem;
import unnamed.DismissDialogListener;
import unnamed.ShopListResult;

/**
 * The shops near the user, ten at a time as the list is scrolled to its end, narrowed to a city
 * picked from a dialog or to a keyword; a shop opens its detail.
 */
public class WeShopAroundView extends LinearLayout implements View.OnClickListener {

    /** The city dialog that shows; one at a time. */
    private static AlertDialog cityDialog;

    public InputMethodManager inputMethodManager;
    private BaseActivity activity;
    private ActionItem actionItem;
    private final Handler handler = new Handler();
    private CityItem city;
    /**
     * Empty until bind puts the result's cities here; the city dialog lists these.
     */
    private ArrayList cities = new ArrayList();
    private String keyword = "";
    private final TextView cityLabel;
    private final EditText searchInput;
    private final ImageView searchIcon;
    private final ListView shopListView;
    private final ArrayList shops = new ArrayList();
    private AroundShopAdapter shopAdapter;
    private ShopListResult result;
    /**
     * Pages count from 1; the first page comes with the result given to bind.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    private boolean loading;
    private boolean firstLoad = true;
    private int lastVisibleItem = -1;
    private final AdapterSettings scrollListener = new AdapterSettings(new AroundScrollListener(this));
    private final AroundLoadTask loadTask = new AroundLoadTask(this);

    public WeShopAroundView(Context context) {
        super(context);
        inflate(context, R.layout.around, this);
        cityLabel = (TextView) findViewById(R.id.around_city);
        searchInput = (EditText) findViewById(R.id.around_search);
        searchIcon = (ImageView) findViewById(R.id.around_search_icon);
        shopListView = (ListView) findViewById(R.id.around_list);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the first page; a district given narrows the list to it. */
    public final void bind(BaseActivity activity, ArrayList districts, ActionItem item, ShopListResult result) {
        this.activity = activity;
        this.actionItem = item;
        this.result = result;
        this.cities = result.cities;
        // Only the first district given is used; with none the city stays null and its label
        // unchanged.
        if (districts.size() > 0) {
            city = (CityItem) districts.get(0);
            cityLabel.setText(city.name);
        }
        // Shops are added to what the list holds, not put in its place, so a second bind keeps the
        // first one's shops.
        shops.addAll(result.shops);
        cityLabel.setOnClickListener(this);
        searchInput.setOnClickListener(new AroundSearchClickListener(this));
        searchInput.setOnEditorActionListener(new AroundSearchEditorListener(this));
        searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
        shopListView.setOnScrollListener(scrollListener);
        shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
        // The list's refresh is posted, so it runs after bind returns.
        postRefresh(this);
    }

    /** A tap on the city opens the dialog of the cities to pick from. */
    @Override
    public final void onClick(View view) {
        // A new list and dialog on each tap, over the cities bind stored.
        ListView list = new ListView(activity);
        list.setAdapter(new AroundFilterAdapter(this, activity, cities));
        list.setOnItemClickListener(new AroundFilterItemClickListener(this));
        // The field is static, shared by every WeShopAroundView; each tap replaces what
        // getCityDialog returns.
        cityDialog = new AlertDialog.Builder(activity).setView(list)
                .setNegativeButton(R.string.dialog_cancel, new DismissDialogListener(this)).show();
    }

    public static AlertDialog getCityDialog() {
        return cityDialog;
    }

    public static void postRefresh(WeShopAroundView view) {
        view.handler.post(new AroundDataRefreshTask(view));
    }

    public static void nextPage(WeShopAroundView view) {
        // Only counts up; whether another page exists is left to the caller and pageCount.
        view.pageIndex++;
    }

    public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
        ActionLauncher.showError(activity, message, null);
    }

    public static BaseActivity getActivity(WeShopAroundView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopAroundView view) {
        return view.actionItem;
    }

    public static CityItem getCity(WeShopAroundView view) {
        return view.city;
    }

    public static void setCity(WeShopAroundView view, CityItem city) {
        view.city = city;
    }

    public static ArrayList getCities(WeShopAroundView view) {
        return view.cities;
    }

    public static TextView getCityLabel(WeShopAroundView view) {
        return view.cityLabel;
    }

    public static String getKeyword(WeShopAroundView view) {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword) {
        view.keyword = keyword;
    }

    public static EditText getSearchInput(WeShopAroundView view) {
        return view.searchInput;
    }

    public static ImageView getSearchIcon(WeShopAroundView view) {
        return view.searchIcon;
    }

    public static ArrayList getShops(WeShopAroundView view) {
        return view.shops;
    }

    public static AroundShopAdapter getShopAdapter(WeShopAroundView view) {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
        view.shopAdapter = adapter;
    }

    public static ListView getShopListView(WeShopAroundView view) {
        return view.shopListView;
    }

    public static ShopListResult getResult(WeShopAroundView view) {
        return view.result;
    }

    public static void setResult(WeShopAroundView view, ShopListResult result) {
        view.result = result;
    }

    public static int getPageIndex(WeShopAroundView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopAroundView view, int page) {
        view.pageIndex = page;
    }

    public static int getPageCount(WeShopAroundView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, int count) {
        view.pageCount = count;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading) {
        view.loading = loading;
    }

    public static int getLastVisibleItem(WeShopAroundView view) {
        return view.lastVisibleItem;
    }

    public static void setLastVisibleItem(WeShopAroundView view, int item) {
        view.lastVisibleItem = item;
    }

    public static void setFirstLoad(WeShopAroundView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }

    public static Runnable getLoadTask(WeShopAroundView view) {
        return view.loadTask;
    }

    public static AdapterSettings getScrollListener(WeShopAroundView view) {
        return view.scrollListener;
    }
}
