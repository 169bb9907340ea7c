/*
 * Shows the recent-calls log, one row per RecentCall, with its name, number or country, flag, date
 * and call-type icon. Tapping the left part of a row dials the number, and tapping the right part
 * opens CallInfo for that call. A long press on either part opens a menu to delete the row, clear
 * the whole history after a confirmation, or copy the number. The adapter works on the list passed
 * to the constructor or later to setData. Deleting updates both the stored logs, through
 * callLogsManager, and this list, then redraws every row.
 */
package com.melnerio.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageDates;
import com.melnerio.model.RecentCall;
import com.melnerio.tools.Useful;
import com.melnerio.ui.CallInfo;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecentCallsAdapter extends RecyclerView.Adapter<RecentCallsAdapter.RecentCallHolder> {
    /**
     * A reference to the caller's list, so rows removed or cleared here also disappear from that
     * list. getItemCount treats null as empty.
     */
    private List<RecentCall> data;

    @Inject ManageCallLogs callLogsManager;
    @Inject ManageDates datesManager;
    @Inject Useful useful;
    private final Context context;
    private int layoutResourceId;

    @Override
    public RecentCallsAdapter.RecentCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_calls_item_redesign, parent, false);

        return new RecentCallsAdapter.RecentCallHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecentCallsAdapter.RecentCallHolder holder, final int position) {

        final RecentCall recentCall = data.get(position);

        // The second line usually shows the displayed number. When that number equals the name,
        // the country is shown instead so the same text does not appear twice; name "555 1234"
        // with displayed number "555 1234" shows the country below.
        String content = recentCall.getDisplayedNumber();
        if (recentCall.getDisplayedNumber() != null && recentCall.getName() !=null && recentCall.getDisplayedNumber().equals(recentCall.getName())) {
            content = recentCall.getCountry();
        }
        holder.numberTV.setText(content);


        String name = recentCall.getName();

        if (name != null) {
            // Grouped calls append their count to the name, so name Home with count 3 shows "Home
            // (3)"; a count of 1 or less shows the name alone.
            if (recentCall.getCount() > 1) {
                name = name + " (" + recentCall.getCount() + ")";
            }
            holder.nameTV.setText(name);
        } else {
            String number = recentCall.getNumber();
            if (number != null) {
                holder.nameTV.setText(number);
            } else {
                holder.nameTV.setText("");
            }
        }

        // A null flag falls back to unknown_flag. A flag name with no matching drawable gives id
        // 0.
        if (recentCall.getFlag() != null) {
            int drawableId = context.getResources().getIdentifier(recentCall.getFlag(), "drawable", context.getPackageName());
            holder.flagImg.setImageResource(drawableId);
        } else {
            holder.flagImg.setImageResource(R.drawable.unknown_flag);
        }

        // Date formatting and the call-type icon both come from injected managers, so the
        // constructor's injection must run before the first bind.
        String date = datesManager.getTimeOrDate(recentCall.getStartDate());
        holder.dateTV.setText(date);

        Drawable drawable = callLogsManager.getCallTypeDrawable(recentCall.getCallType(), context);
        holder.typeImg.setImageDrawable(drawable);

        holder.leftContainerRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only when a non-empty number exists; for a null or empty number the tap
                // does nothing.
                if (recentCall.getNumber() != null && !recentCall.getNumber().equals("")) {
                    useful.makeCall(recentCall.getNumber(), "RecentCalls", context);
                }
            }
        });

        holder.rightContainerRL .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(context, CallInfo.class);
                    // CallInfo receives only the call's id, under the extra key "recent_call_id".
                    intent.putExtra("recent_call_id", recentCall.getRecentCallId());
                    // context is expected to be an Activity here, because no new-task flag is
                    // added to the intent.
                    context.startActivity(intent);
            }
        });



        // One listener serves both halves of the row. Returning true consumes the long press, so
        // the normal click does not fire as well.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEditMenu(recentCall, position);
                return true;
            }
        };

        holder.leftContainerRL.setOnLongClickListener(onLongClickListener);
        holder.rightContainerRL.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }

    public RecentCallsAdapter(Context context, ArrayList<RecentCall> data) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        // Injection runs in the constructor, so the managers are ready before the RecyclerView
        // binds the first row.
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    static class RecentCallHolder extends RecyclerView.ViewHolder {

        TextView nameTV, numberTV, dateTV;
        ImageView flagImg, typeImg;
        RelativeLayout rightContainerRL;
        ConstraintLayout leftContainerRL;

        public RecentCallHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.recent_call_name);
            numberTV = itemView.findViewById(R.id.recent_call_number);
            dateTV = itemView.findViewById(R.id.recent_call_date);
            flagImg = itemView.findViewById(R.id.recent_call_flag);
            typeImg = itemView.findViewById(R.id.recent_call_type);
            rightContainerRL = itemView.findViewById(R.id.recent_call_duration_container);
            leftContainerRL = itemView.findViewById(R.id.recent_call_left_container);
        }
    }

    /**
     * Builds a three-item dialog whose item indexes 0, 1 and 2 map to the switch cases below:
     * delete, clear all, and copy. Reordering the menu array means reordering the cases too.
     */
    private void showEditMenu(final RecentCall recentCall, final int pos) {

        CharSequence menu[] = new CharSequence[] {context.getString(R.string.delete), context.getString(R.string.clear_all_history), context.getString(R.string.copy_phone_number)};

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // clicked on delete
                        callLogsManager.deleteRecentCallRow(recentCall);
                        // The stored row is removed first, then the list entry at the position
                        // captured when the row was bound, and all rows are redrawn.
                        data.remove(pos);
                        RecentCallsAdapter.this.notifyDataSetChanged();
                        break;
                    case 1:
                        // clicked on clear all
                        clearCallLogHistory();
                        break;
                    case 2:
                        // clicked on copy text
                        useful.copyTextToClipboard(recentCall.getDisplayedNumber(), context.getString(R.string.phone_number), context);
                        Toast.makeText(context, context.getString(R.string.phone_number_copied), Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(recentCall.getName());
        builder.setItems(menu, dialogClickListener);
        builder.show();
    }

    /**
     * Replaces the list reference and redraws. Later deletions act on this new list, and null
     * gives an empty list.
     */
    public void setData(List<RecentCall> newData){
        data = newData;
        notifyDataSetChanged();
    }

    /**
     * Asks for confirmation first. Yes deletes every stored call log, empties the in-memory list
     * and redraws; No just closes the dialog.
     */
    private void clearCallLogHistory() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.sure_delete_all_call_logs));
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        // The stored logs are cleared before the list, so once the dialog closes
                        // the screen and the store agree that no calls remain.
                        callLogsManager.deleteAllCallLogs(context);
                        data.clear();
                        notifyDataSetChanged();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
