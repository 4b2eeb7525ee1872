/*
 * Sizes a text view's compound drawables from eight optional dimension attributes, a width and a
 * height for each side. It first reads whichever attributes are present into fields, then walks
 * the left, top, right and bottom drawables. Each drawable for which both its width and height
 * were given gets its bounds set to that size, and all four are handed back so the new bounds take
 * effect.
 */
package com.talmedex.simpletomato.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.AttrIds;

public class TextViewPlus extends AppCompatTextView {


	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);

		// getIndex yields positions in AttrIds.attrIds, so positions 0 to 7 map to the fields in
		// the order of this if-chain.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrIds, 0, 0);
		if ( null != typedArray) {
			int N = typedArray.getIndexCount();
			for (int i=0; i<N; i++){
				int attr = typedArray.getIndex(i);
				if ( attr == 0 ){
					// Only attributes that are present are visited, so any field whose attribute
					// is absent keeps its -1 default.
					bottomHeight = typedArray.getDimensionPixelSize( attr, -1 );
				}
				else
				if ( attr == 1 ){
					bottomWidth = typedArray.getDimensionPixelSize( attr, -1 );
				}
				else
				if ( attr == 2 ){
					leftHeight = typedArray.getDimensionPixelSize( attr, -1 );
				}
				else
				if ( attr == 3 ){
					leftWidth = typedArray.getDimensionPixelSize( attr, -1 );
				}
				else
				if ( attr == 4 ){
					rightHeight = typedArray.getDimensionPixelSize( attr, -1 );
				}
				else
				if ( attr == 5 ){
					rightWidth = typedArray.getDimensionPixelSize( attr, -1 );
				}
				else
				if ( attr == 6 ){
					topHeight = typedArray.getDimensionPixelSize( attr, -1 );
				}
				else
				if ( attr == 7 ){
					topWidth = typedArray.getDimensionPixelSize( attr, -1 );
				}
			}

			// The array is ordered left, top, right, bottom, and index still advances past null
			// slots so each drawable stays matched to its side.
			Drawable[] drawables = getCompoundDrawables();
			int index=0;
			int width;
			int height;
			for (Drawable d: drawables) {
				width  = -1;
				height = -1;

				if ( null == d ){
					index++;
					continue;
				}

				switch ( index++ ) {
					case 0:
						height = leftHeight;
						width = leftWidth;
					break;
					case 1:
						height = topHeight;
						width  = topWidth;
					break;
					case 2:
						height = rightHeight;
						width = rightWidth;
					break;
					case 3:
						height = bottomHeight;
						width = bottomWidth;
					break;
				}
				// A drawable keeps its existing bounds unless both its width and height were
				// given.
				if ( -1 == width || -1 == height ){
					continue;
				}

				d.setBounds( 0, 0, width, height );
			}
			// setCompoundDrawables uses the bounds exactly as set, which is what applies the new
			// sizes.
			setCompoundDrawables( drawables[0], drawables[1], drawables[2], drawables[3] );
		}
	}


	/**
	 * These initializers run right after super(context, attrs) and before the rest of the
	 * constructor, so -1 means "not given" when the attributes are parsed.
	 */
	public int leftWidth     = -1;
	public int leftHeight    = -1;
	public int rightWidth    = -1;
	public int rightHeight   = -1;
	public int topWidth      = -1;
	public int topHeight     = -1;
	public int bottomWidth   = -1;
	public int bottomHeight  = -1;
}
