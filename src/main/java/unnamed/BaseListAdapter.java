package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2414455.BaseActivity;

import java.util.List;

/**
 * An adapter of a screen's list whose rows the subclass builds in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected final BaseActivity activity;
    /**
     * The same settings are shared by all of the list's rows.
     */
    protected final AdapterSettings settings;

    public BaseListAdapter(BaseActivity activity, AdapterSettings settings, List items) {
        this.activity = activity;
        this.settings = settings;
    }

    /**
     * Builds or reuses the row at this position; getView only forwards here.
     */
    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
