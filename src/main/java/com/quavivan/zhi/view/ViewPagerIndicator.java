/*
 * Draws a row of page-indicator dots with one extra dot that slides between them as the pages
 * scroll. initIndicator adds the fixed dots and then the moving dot as the last child. onMeasure
 * stores the view's width and height. onLayout sizes every dot to half the height and spreads them
 * over the width with equal gaps. moveIndicator stores the current page and scroll offset and asks
 * for a new layout, which places the moving dot between two fixed dots.
 */
package com.quavivan.zhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.quavivan.zhi.R;

public class ViewPagerIndicator extends ViewGroup {

    private int position;
    private float positionOffset;
    private Context context;


    public ViewPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 初始化
     */
    private void init(Context context) {
        this.context = context;
    }


    /**
     * 初始化指示器指示点
     */
    public void initIndicator(int indicatorCount) {
        initIndicator(indicatorCount, R.drawable.dot_not_select, R.drawable.dot_select);
    }


    public void initIndicator(int count, int indicatorRes, int selectIndicatorRes) {
        // One extra view is added for the selected dot and placed last, so onLayout can tell it
        // apart from the fixed dots.
        int indicatorCount = count + 1; //指示点的个数
        for (int i = 0; i < indicatorCount; i++) {
            ImageView imageView = new ImageView(context);  //指示点
            //设置指示点
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0,0);
            imageView.setLayoutParams(params);
            if (i == count) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, selectIndicatorRes));
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, indicatorRes));
            }
            //加入到view
            addView(imageView);
        }
    }

    /**
     * Width and height come from the last onMeasure, and onLayout derives every size and gap from
     * them.
     */
    private int parentWidth;
    private int parentHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //获得指示点个数
        int childCount = getChildCount();
        // With no children there is nothing to place, and circleCount would be negative.
        if (childCount == 0) {
            return;
        }
        // For example, a view 300 wide and 40 high with three dots gives itemSize 20 and gaps of
        // (300-60)/4 = 60, so the four gaps and three dots fill the width exactly.
        int circleCount = childCount - 1; //实际圆圈的个数

        //指示器的宽高= 父布局的 1/2
        int itemSize = parentHeight/2;

        //计算指示器所有点的自身圆点间距
        int itemMargin = (parentWidth-itemSize*circleCount)/(circleCount+1);

        //计算指示点的离父布局的上下间隔
        int topMargin = parentHeight/4;
        // The top and bottom sit a quarter of the height in, so a view 40 high places dots from 10
        // to 30, centred vertically.
        int bottom = parentHeight - topMargin;

        //计算普通圆点位置
        for(int i=0;i<circleCount;i++){
            View indicator = getChildAt(i);

            //重置圆点大小
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.width=itemSize;
            params.height=itemSize;
            indicator.setLayoutParams(params);

            //计算下标为i的元素在view上占据的范围
            int right_i = (i+1)*itemMargin + itemSize*(i+1);
            // Dot i ends after i+1 gaps and i+1 dots, so with the numbers above dot 0 spans 60 to
            // 80 and dot 2 spans 220 to 240.
            int left_i = right_i-itemSize;

            //将下标为i的元素在view上占据的范围赋值给指示点
            indicator.layout(left_i,topMargin,right_i,bottom);
        }


        //计算移动的indicator的位置范围
        int transpositionWidth = itemMargin+itemSize;  //判断pos,pos+1的间距(左边就靠pos+1,右边就靠pos)
        // E.g. position 1, offset 0.5, step 80: 60 + 40 + 80 = 180 to 200, halfway between dots 1
        // and 2.
        int left = (int) (itemMargin + transpositionWidth*positionOffset) + transpositionWidth*position;
        // The moving dot starts one gap in and shifts by one gap plus one dot per page and by that
        // step times the offset within a page.
        int right = left + itemSize;

        //重置移动的圆点大小
        View indicator = getChildAt(circleCount);
        // The last child is the moving dot, so it is sized and placed outside the loop.
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width=itemSize;
        params.height=itemSize;
        indicator.setLayoutParams(params);


        //根据以上规则计算得到移动的圆点的位置
        indicator.layout(left,topMargin,right,bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获得父布局的宽高
        parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The sizes are read from the measure specs rather than the measured result, and only
        // onLayout reads them later.
        parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void moveIndicator(int position, float positionOffset){
        this.position=position;
        this.positionOffset=positionOffset;
        // The new position and offset take effect only when the next layout pass runs onLayout.
        requestLayout();  //请求根据上面的规则重新排列viewpagerIndicator
    }
}
