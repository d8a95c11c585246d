/*
 * Compound view that inflates its own layout into itself and wires two click areas to an
 * ActionCallback: the love area calls onLove and the comment area calls onComment. The owner sets
 * the callback, writes the counts into the text views the two getters return, and calls showSide
 * to switch the heart between its two texts.
 */
package com.lorsara.android.ui.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.android.R;

/**
 * The love and comment bar of the item page. The heart shows one of two sides: loved or not.
 */
public class ActionView extends LinearLayout {

    public interface ActionCallback {
        void onLove();

        void onComment();
    }

    private ActionCallback callback;
    private TextView loveIconText;
    private TextView loveText;
    private TextView commentText;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the inflated views become children of this LinearLayout, and
        // the findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_action, this, true);
        loveIconText = (TextView) findViewById(R.id.action_view_love_icon);
        loveText = (TextView) findViewById(R.id.action_view_love_count);
        commentText = (TextView) findViewById(R.id.action_view_comment_count);

        findViewById(R.id.action_view_love).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setCallback, or after the callback is set to null, do nothing.
                if (callback != null) {
                    callback.onLove();
                }
            }
        });
        findViewById(R.id.action_view_comment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onComment();
                }
            }
        });
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * The counts are not stored here; the caller writes them straight into these views.
     */
    public TextView getLoveTextView() {
        return loveText;
    }

    public TextView getCommentTextView() {
        return commentText;
    }

    /**
     * Shows the loved heart when followed, the empty one otherwise; animate pops the heart.
     */
    public void showSide(boolean followed, boolean animate) {
        loveIconText.setText(followed ? R.string.action_view_loved : R.string.action_view_not_loved);
        // Without animate, only the heart's text changes.
        if (animate) {
            // The heart starts at 1.5 times its size and shrinks back to normal around its own
            // center over 200 milliseconds.
            ScaleAnimation animation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            loveIconText.startAnimation(animation);
        }
    }
}
