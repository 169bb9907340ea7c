/*
 * Draws a list of subscriptions, each row showing a name, a label, the remaining amount and a
 * progress bar. getView reuses rows through a tagged holder and resets the visibility of the bar,
 * the remaining text and the unlimited icon. It then picks one of three displays: no bar for a
 * credit type, a full bar with the unlimited icon when total is zero, or a bar scaled by 100
 * otherwise. Rows marked low balance show an icon and, when tapped, fade in a text version that
 * alphaAnimation then hides again.
 */
package com.melnerio.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnerio.model.Subscription;
import com.pingo.ui.R;

import java.util.ArrayList;

public class SubscriptionsAdapter extends ArrayAdapter<Subscription> {

    Context context;
    private final int layoutResourceId;
    private final ArrayList<Subscription> data;

    public SubscriptionsAdapter(Context context, int layoutResourceId, ArrayList<Subscription> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        SubscriptionHolder viewHolder;

        if (row == null) {
            // The context is cast to an Activity to get its inflater, so it must be one.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            viewHolder = new SubscriptionHolder(row);
            row.setTag(viewHolder);
        } else {
            viewHolder = (SubscriptionHolder) row.getTag();
        }

        // set subscription data into the corresponding widgets
        Subscription sli = data.get(position);
        viewHolder.nameTV.setText(sli.getName());
        viewHolder.labelTV.setText(sli.getLabel());
        viewHolder.remainingTV.setText(sli.getRemaining());
        // These resets run before the branch below because rows are recycled. Each branch then
        // changes only what differs from these defaults.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.remainingTV.setVisibility(View.VISIBLE);
        viewHolder.infiniteImg.setVisibility(View.GONE);

        // if it's postpaid, there's no progress
        if(sli.getType().equalsIgnoreCase("credit"))
        {
            // The type is compared ignoring case, and no remaining value is parsed in this branch.
            viewHolder.progressBar.setVisibility(View.GONE); // hide progress bar
        }
        else if(sli.getTotal() == 0) // if it's unlimited subscription
        {
            // A total of zero is shown as a full bar, 100 out of 100.
            viewHolder.progressBar.setMax(100); // set the max to hundred
            viewHolder.progressBar.setProgress(100); // set it to full
            viewHolder.remainingTV.setVisibility(View.GONE); // hide remaining text
            viewHolder.infiniteImg.setVisibility(View.VISIBLE); // show unlimited icon
        }
        else // regular prepaid data
        {
            // progress value must be an integer, so multiply by 100 to keep 2 decimal places
            float remaining = Float.parseFloat(sli.getRemaining());
            // Both values are scaled by 100 so that two decimals survive in the int progress. For
            // example, total 20 with remaining "7.25" gives max 2000 and progress 725. The cast
            // cuts off any further digits, and getRemaining must parse as a float or parseFloat
            // throws.
            int total = sli.getTotal() * 100;
            viewHolder.progressBar.setMax(total);
            viewHolder.progressBar.setProgress((int)(remaining*100));
        }

        // Toggle display of low balance icon for dataplans
        if(sli.isLow_balance())
        {
            viewHolder.lowBalanceImg.setVisibility(View.VISIBLE);

            // if the item is clicked on -> show the low balance icon with text message
            final SubscriptionHolder holder = viewHolder;
            // A fade starts only while the text icon is hidden, so taps during the three-second
            // animation do not restart it.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.lowBalanceWithTextImg.getVisibility() != View.VISIBLE) {
                        alphaAnimation(holder.lowBalanceWithTextImg);
                    }
                }
            });
        }
        else
        {
            viewHolder.lowBalanceImg.setVisibility(View.GONE);
            // Removes any listener left on a recycled row and makes the row non-clickable.
            row.setOnClickListener(null);
            row.setClickable(false);
        }

        return row;
    }

    /**
     * Makes the view visible and holds it fully opaque for 1500 ms with a 1-to-1 alpha animator.
     * The second animator, started after a 1500 ms delay, fades it to 0 over the next 1500 ms.
     * When the fade ends, the view is set GONE again, which lets the click check start another
     * fade.
     */
    private void alphaAnimation(final ImageView targetImageView){
        targetImageView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetImageView, ImageView.ALPHA, 1f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(targetImageView, ImageView.ALPHA, 1f, 0f);
        animator.setDuration(1500);
        animator2.setDuration(1500);
        animator2.setStartDelay(1500);

        animator.start();
        animator2.start();

        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                targetImageView.setVisibility(View.GONE);
            }
        });
    }

    /*
     * Holds the widget references of a subscription row
     */
    static class SubscriptionHolder {

        TextView nameTV, labelTV, remainingTV;
        ImageView infiniteImg, lowBalanceImg, lowBalanceWithTextImg;
        ProgressBar progressBar;

        public SubscriptionHolder(View v) {
            nameTV = v.findViewById(R.id.plan_name);
            labelTV = v.findViewById(R.id.plan_label);
            remainingTV = v.findViewById(R.id.plan_remaining);
            infiniteImg = v.findViewById(R.id.plan_infinite);
            lowBalanceImg = v.findViewById(R.id.plan_low_balance);
            lowBalanceWithTextImg = v.findViewById(R.id.plan_low_balance_with_text);
            progressBar = v.findViewById(R.id.plan_progress_bar);
        }
    }

}
