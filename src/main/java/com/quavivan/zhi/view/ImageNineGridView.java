/*
 * Shows a list of album images in a nine-grid layout, using one item layout per cell. fill
 * inflates the cells and collects their image views. render then sets how many cells show and
 * loads each URL. Each cell gets a click listener holding the whole list and its own index, which
 * opens the preview screen at that image.
 */
package com.quavivan.zhi.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.github.mzule.ninegridlayout.AbstractNineGridLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.ui.activity.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageNineGridView extends AbstractNineGridLayout<List<AlbumEntity>> {

  private XImageView[] imageViews;

  public ImageNineGridView(Context context) {
    this(context, null);
  }

  public ImageNineGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void fill() {
    fill(R.layout.item_image_grid);
    imageViews = findInChildren(R.id.iv_grid_item, XImageView.class);
  }

  @Override
  public void render(List<AlbumEntity> datas) {
    int width = getMeasuredWidth();
    // The single-image cell is set to a square as wide as this view.
    setSingleModeSize(width, width);
    setDisplayCount(datas.size());
    // A single image goes through setImageURI with a parsed Uri, while several images use
    // setImageUrl. An empty list falls to the else branch, where the loop does nothing.
    if (datas.size() == 1) {
      String url = datas.get(0).getImg();
      imageViews[0].setImageURI(Uri.parse(url), null);
      imageViews[0].setOnClickListener(new ImageClickListener(datas, 0));
    } else {
      // The loop stops at the smaller of the list size and the number of cells, so extra images
      // are not shown.
      for (int i = 0, size = Math.min(datas.size(), imageViews.length); i < size; ++i) {
        String url = datas.get(i).getImg();
        imageViews[i].setImageUrl(url);
        imageViews[i].setOnClickListener(new ImageClickListener(datas, i));
      }
    }
  }


  public XImageView[] getImageViews() {
    return imageViews;
  }

  public void setImageViews(XImageView[] imageViews) {
    this.imageViews = imageViews;
  }


  private class ImageClickListener implements View.OnClickListener {

    private List<AlbumEntity> images;
    private int position;

    public ImageClickListener(List<AlbumEntity> images, int position) {
      this.images = images;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      // On each click the listener rebuilds the URL list from the entities, so the preview gets
      // every image in the order given, with this cell's index.
      List<String> list = new ArrayList<>();
      for (AlbumEntity image : this.images) {
        list.add(image.getImg());
      }
      PreviewImageActivity.start(getContext(), list, this.position, "");
    }
  }
}
