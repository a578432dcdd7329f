package com.welnoren.remoteall.helper.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.remotetv.control.universal.tv.android.R;

/**
 * A header button of view_header: the icon with its word (the content description) written under
 * it, so that a screen showing or hiding the button shows or hides the word with it.
 */
public class HeaderIconView extends AppCompatImageView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HeaderIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(getResources().getColor(R.color.text_primary, null));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) (textPaint.getTextSize() * 1.3f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word != null) {
            canvas.drawText(word.toString(), getWidth() / 2f, getHeight() - textPaint.descent(), textPaint);
        }
    }
}
