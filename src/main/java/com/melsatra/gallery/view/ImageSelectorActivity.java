/*
 * Image picker that scans the public Pictures directory recursively, lists the files newest first
 * in a three-column grid, and lets the user toggle up to maxSelectNum of them. selectedImages
 * holds absolute paths and drives both the checkbox state in onBindViewHolder and the done button.
 * toggleImage changes it, then refreshes the one row and the button text. Done returns the paths
 * with RESULT_OK, while the toolbar back arrow finishes without setting a result.
 */
package com.melsatra.gallery.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melsatra.finance.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 图片选择页：列出手机图片目录（Pictures）下的图片，最多选 maxSelectNum 张，
 * 以请求码 66 返回，extra "outputList" 为所选图片路径的 ArrayList<String>
 */
public class ImageSelectorActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE = 66;
    private static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";

    private int maxSelectNum;
    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selectedImages = new ArrayList<>();

    private TextView doneTv;
    private RecyclerView.Adapter<ImageHolder> adapter;

    /**
     * 打开图片选择页，结果回到 activity 的 onActivityResult。
     * 选择总是多选；本页不带拍照入口、大图预览和裁剪，mode、showCamera、enablePreview、enableCrop 不起作用
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_image_selector);
        // Falls back to 9 when the activity is started without the extra.
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);

        Toolbar toolbar = findViewById(R.id.galleryToolbar);
        toolbar.setTitle("选择图片");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        doneTv = findViewById(R.id.galleryDoneTv);
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra("outputList", selectedImages);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        updateDoneText();

        // Images are collected and sorted before the adapter exists, so the list is fixed for the
        // life of the screen; files added later appear only after reopening.
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        // 最新的图片排在前面
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Passing f2 first gives descending lastModified order: a file at 2000 ms sorts
                // before one at 1000 ms.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });
        // The empty hint shows when the directory is missing or holds no matching files, since
        // findImages adds nothing in either case.
        findViewById(R.id.galleryEmptyTv).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        RecyclerView recyclerView = findViewById(R.id.galleryRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerView.Adapter<ImageHolder>() {
            @Override
            public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gallery_item_image, parent, false));
            }

            @Override
            public void onBindViewHolder(ImageHolder holder, int position) {
                String path = images.get(position).getAbsolutePath();
                Glide.with(ImageSelectorActivity.this).load(new File(path)).centerCrop().into(holder.imageView);
                // Checked state is recomputed from selectedImages on every bind because holders
                // are recycled and would otherwise carry another row's state.
                holder.checkBox.setChecked(selectedImages.contains(path));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    // 递归查找目录下的图片文件
    private void findImages(File dir) {
        // listFiles returns null for a missing or unreadable directory, which ends this branch of
        // the recursion.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-cased with Locale.US so a name like PHOTO.JPG still matches and the device
            // locale's case rules do not affect the check.
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                findImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                images.add(file);
            }
        }
    }

    private void toggleImage(int position) {
        String path = images.get(position).getAbsolutePath();
        // Deselecting is always allowed, while adding is refused once the list reaches
        // maxSelectNum. For example, with maxSelectNum 3 and 3 selected, a new tap shows the toast
        // and returns before notifying, so nothing redraws.
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
        } else if (selectedImages.size() < maxSelectNum) {
            selectedImages.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.notifyItemChanged(position);
        updateDoneText();
    }

    private void updateDoneText() {
        // Done is disabled while nothing is selected, so the button never returns an empty list.
        doneTv.setEnabled(!selectedImages.isEmpty());
        doneTv.setText("完成(" + selectedImages.size() + "/" + maxSelectNum + ")");
    }

    private class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CheckBox checkBox;

        ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.galleryImageView);
            checkBox = itemView.findViewById(R.id.galleryCheckBox);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION while the holder is being removed or
                    // rebound, and taps in that state are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggleImage(position);
                    }
                }
            });
        }
    }
}
