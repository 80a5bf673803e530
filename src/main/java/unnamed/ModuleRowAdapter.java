package unnamed;

import android.widget.BaseAdapter;

import cn.ralrotra.client2414455.BaseActivity;

import java.util.ArrayList;

/**
 * The rows of a module list or grid, shown on the module's screen.
 */
public abstract class ModuleRowAdapter extends BaseAdapter {

    public ArrayList items;
    protected final BaseActivity activity;

    ModuleRowAdapter(BaseActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }
}
