package com.lanbetec.photogallery.privategallery.aigallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SquareImageView extends ImageView
{
    public SquareImageView( Context context ) {
        super( context );
    }

    public SquareImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public SquareImageView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    /**
     * Height always follows the width, so the view stays square whatever height the parent offers.
     * The width spec is passed on unchanged.
     */
    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ){
        // Under an UNSPECIFIED width spec this size may be 0, which forces the height to 0 too.
        int width = View.MeasureSpec.getSize( widthMeasureSpec );  // Get View's width based on measureSpec
        int height = width;  // Make View's measured height equals to its width
        // Finally, calling this method will set View's measured width and height accordingly
        super.onMeasure( widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) );
    }

}
