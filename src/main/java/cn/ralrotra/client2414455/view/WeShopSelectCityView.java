package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (200005): at level n the first n rows are the regions picked
 * above ("preCity"), the others the regions to pick from.
 */
public class WeShopSelectCityView extends ListView {

    private BaseActivity activity;
    private ArrayList preCities;
    private LoadingDialog progressDialog;
    private int level;

    public WeShopSelectCityView(Context context) {
        super(context);
    }

    public final void setup(BaseActivity activity, ActionItem item, CityListResult result) {
        this.activity = activity;
        // The level is 0 when the launch carries none.
        level = activity.getIntent().getIntExtra("level", 0);
        ArrayList picked = activity.getIntent().getParcelableArrayListExtra("preCity");
        // Without a "preCity" extra the list is empty, so getPreCities does not return null after
        // setup.
        preCities = picked == null ? new ArrayList() : picked;
        progressDialog = LoadingDialog.create(activity);
        activity.addListener(new CitySelectResultListener(this));
        // The rows are built from result.cities.
        setAdapter(new CityListAdapter(this, activity, result.cities));
    }

    public static BaseActivity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    public static ArrayList getPreCities(WeShopSelectCityView view) {
        return view.preCities;
    }

    public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
        return view.progressDialog;
    }

    public static int getLevel(WeShopSelectCityView view) {
        return view.level;
    }
}
