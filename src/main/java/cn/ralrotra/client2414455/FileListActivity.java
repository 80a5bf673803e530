package cn.ralrotra.client2414455;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Browses the storage from its root: a folder opens, ".." goes up, and a file is returned to the
 * caller as the result's data.
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Parallel to the list's names: position n in the list is files.get(n).
     */
    private final ArrayList<File> files = new ArrayList<File>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setOnItemClickListener(this);
        setContentView(list);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        setTitle(dir.getPath());
        files.clear();
        ArrayList<String> names = new ArrayList<String>();
        // ".." shows only when a parent exists, so the root has none.
        if (dir.getParentFile() != null) {
            files.add(dir.getParentFile());
            names.add("..");
        }
        // listFiles gives null for a folder it cannot read; the list then holds only "..".
        File[] children = dir.listFiles();
        if (children != null) {
            // Files sort by their path names.
            Arrays.sort(children);
            for (File child : children) {
                files.add(child);
                // Folders end in "/" so they stand apart from files.
                names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = files.get(position);
        if (file.isDirectory()) {
            show(file);
        } else {
            // The caller receives a file: URI.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }
}
