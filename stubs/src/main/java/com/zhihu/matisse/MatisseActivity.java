// Stand-in for Matisse: a plain list of the pictures and videos in the public Pictures, DCIM and Movies folders; the tapped file is the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Matisse, which queries MediaStore and shows a grid with multi-select and an apply button,
 * this stub walks three public folders and returns the first file tapped.
 */
public class MatisseActivity extends Activity {

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(SelectionCreator.orientation);
        setTitle("选择文件");
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        final int size = (int) (96 * SelectionCreator.thumbnailScale * getResources().getDisplayMetrics().density);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                ImageView thumb = new ImageView(getContext());
                row.addView(thumb, new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(getContext());
                name.setText(getItem(position).getName());
                row.addView(name);
                if (SelectionCreator.imageEngine != null) {
                    SelectionCreator.imageEngine.loadThumbnail(getContext(), size, null, thumb, Uri.fromFile(getItem(position)));
                }
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(files.get(position).getAbsolutePath());
                // Only the path list goes back, while Matisse's result also holds the chosen Uris.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
                finish();
            }
        });
        setContentView(list);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
            } else if (accepts(child)) {
                files.add(child);
            }
        }
    }

    private boolean accepts(File file) {
        for (MimeType type : SelectionCreator.mimeTypes) {
            if (type.matches(file.getName())) {
                return true;
            }
        }
        return false;
    }
}
