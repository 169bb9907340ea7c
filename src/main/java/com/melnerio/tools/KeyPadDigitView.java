/*
 * A keypad key view that inflates a layout holding a circle and two labels. It fills the labels
 * from the bigText and smallText XML attributes, and shows the circle while a finger is down on
 * the key.
 */
package com.melnerio.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnerio.ui.R;

public class KeyPadDigitView extends RelativeLayout {

    public String bigText;
    public String smallText;
    private RelativeLayout circleTV;

    public KeyPadDigitView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before init() because init() copies bigText and smallText into the
        // labels; an attribute left out of the XML gives a null label text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyPadDigitView, 0, 0);
        bigText = a.getString(R.styleable.KeyPadDigitView_bigText);
        smallText = a.getString(R.styleable.KeyPadDigitView_smallText);
        a.recycle();

        init();
    }

    private void init(){
        inflate(getContext(), com.pingo.ui.R.layout.key_pad_digit, this);

        circleTV = this.findViewById(com.pingo.ui.R.id.key_pad_digit_circle);
        TextView bigTextTV = this.findViewById(com.pingo.ui.R.id.key_pad_digit_big_text);
        TextView smallTextTV = this.findViewById(com.pingo.ui.R.id.key_pad_digit_small_text);

        bigTextTV.setText(bigText);
        smallTextTV.setText(smallText);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // ACTION_DOWN returns true so the view receives the rest of the gesture, including
        // ACTION_UP, which hides the circle again; any other action returns false and leaves the
        // circle as it is.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                circleTV.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
                circleTV.setVisibility(GONE);
                return true;
        }
        return false;
    }

    /**
     * Lets callers hide the pressed circle outside of touch handling.
     */
    public void hideCircle() {
        circleTV.setVisibility(GONE);
    }
}
