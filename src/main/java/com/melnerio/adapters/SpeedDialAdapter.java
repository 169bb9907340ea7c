/*
 * Shows speed dial slots in a RecyclerView and turns taps into calls or edits. The constructor
 * stores the context and the list, then asks the Dagger component to fill the four injected
 * fields. onBindViewHolder draws each slot as active or unassigned, depending on whether its name
 * is empty. It sets the edit link to "more" or "edit", depending on whether offline calling is
 * both present and enabled. A row tap does one of three things: it opens the set screen for an
 * empty number, shows an offline-call confirmation when offline calling is on but there is no
 * connection, or otherwise places a normal call.
 */
package com.melnerio.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.ui.OfflineCallingConfirmation;
import com.melnerio.ui.SpeedDialMore;
import com.pingo.ui.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class SpeedDialAdapter extends RecyclerView.Adapter<SpeedDialAdapter.SpeedDialHolder> {

    Context context;
    ArrayList<SpeedDialClass> data;

    int layoutResourceId;

    private Dialog speedDialPopUp;

    @Inject
    Connectivity connectivity;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    Useful useful;


    /**
     * Every row is inflated from the same speed_dial_item layout, so viewType is ignored.
     */
    @Override
    public SpeedDialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_dial_item, parent, false);
        return new SpeedDialHolder(v); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(SpeedDialHolder holder, int position) {

        // set the data in items
        final SpeedDialClass sd = data.get(position);
        // The slot read above is final, so the click listeners set below act on the slot this row
        // was bound with.
        holder.digitTV.setText(sd.getDigit());
        holder.nameTV.setText(sd.getName());
        holder.numberTV.setText(sd.getDisplayedNumber());
        holder.rateTV.setText(sd.getCallRate());
        // getIdentifier looks up a drawable by the flag's name and returns 0 when no drawable
        // matches.
        int fetchedId = context.getResources().getIdentifier(sd.getFlag(), "drawable", context.getPackageName());
        holder.flagImg.setImageResource(fetchedId);

        // change the design of unassigned speed dials
        if (sd.getName().equals(""))
        {
            // An empty name marks the slot as unassigned. Holders are recycled, so each branch
            // sets the digit color, the icon filter and both layouts' visibility, and no state
            // from a previously bound slot is left over.
            holder.digitTV.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.iconImg.setColorFilter(ContextCompat.getColor(context,R.color.gray)); // change icon color

            holder.activeItemRL.setVisibility(View.GONE); // hide active speed dial item
            holder.inactiveItemRL.setVisibility(View.VISIBLE); // show inactive speed dial item
        }
        else
        {
            holder.inactiveItemRL.setVisibility(View.GONE); // hide inactive speed dial item
            holder.activeItemRL.setVisibility(View.VISIBLE); // show active speed dial item
            holder.digitTV.setTextColor(ContextCompat.getColor(context,R.color.gray_dark));
            holder.iconImg.setColorFilter(ContextCompat.getColor(context,R.color.blue)); // return icon color to normal
        }

        // The same two checks run again when the row is tapped. If the offline-calling state
        // changes after binding, the tap behaves differently while the label stays as it was until
        // the row is rebound.
        if(offlineCallsManager.hasOfflineCalling(context) && offlineCallsManager.isEnabled(context)) // if user has offline calling, just show more button
        {
            holder.editTV.setText(R.string.more_speed_dial_item); // change the "edit" text to be "more"

            holder.editTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // start SpeedDialMore activity and pass the speed dial details to it

                    // The raw number goes into the extras, not the displayed number, together with
                    // the rates and the id.
                    Intent moreIntent = new Intent(context, SpeedDialMore.class);
                    moreIntent.putExtra("digit", sd.getDigit());
                    moreIntent.putExtra("name", sd.getName());
                    moreIntent.putExtra("number", sd.getNumber());
                    moreIntent.putExtra("flag", sd.getFlag());
                    moreIntent.putExtra("call_rate", sd.getCallRate());
                    moreIntent.putExtra("sms_rate", sd.getSmsRate());
                    moreIntent.putExtra("id", sd.getId());
                    context.startActivity(moreIntent);
                }
            });
        }
        else
        {
            holder.editTV.setText(R.string.edit_speed_dial_item); // change the "more" text to be "edit"

            holder.editTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike a tap on an empty row, this passes the slot's current name and number
                    // to openSetSpeedDial.
                    speedDialsManager.openSetSpeedDial(sd.getDigit(), sd.getName(), sd.getNumber(), context);
                }
            });
        }

        // call the number when speed dial tapped
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptiness is tested on the number here, while the layout above tests the name. A
                // slot with a name but no number therefore draws as active but still opens the set
                // screen when tapped.
                if (sd.getNumber().equals("")) // if empty speed dial item tapped
                {
                    // open Set SpeedDial Activity
                    speedDialsManager.openSetSpeedDial(sd.getDigit(), "", "", context);
                } else // valid speed dial item tapped
                {
                    if(offlineCallsManager.hasOfflineCalling(context) && offlineCallsManager.isEnabled(context)) // if user has offline calling, open confirmation activity when not connected
                    {
                        // The digit text is parsed as an int, so it must be numeric, or
                        // Integer.parseInt throws NumberFormatException.
                        String accessNumber = offlineCallsManager.getSpeedDialAccessNumber(context, Integer.parseInt(sd.getDigit()));

                        // The confirmation screen is used only when there is no connection. With a
                        // connection, the call goes through the same makeCall path as regular
                        // calling.
                        if(!connectivity.isConnected(context))
                        {
                            Intent callIntent = new Intent(context, OfflineCallingConfirmation.class);
                            callIntent.putExtra("number", sd.getNumber());

                            // The access_number extra is added only when a lookup result exists,
                            // so the confirmation screen may receive just the number.
                            if(accessNumber != null)
                            {
                                callIntent.putExtra("access_number", accessNumber);
                            }
                            context.startActivity(callIntent);
                        }
                        else
                        {
                            useful.makeCall(sd.getNumber(), "SpeedDial", context); // regular calling
                        }
                    }
                    else // regular calling
                    {
                        // normal call
                        useful.makeCall(sd.getNumber(), "SpeedDial", context);
                    }
                }
            }
        });

    }

    /**
     * A null list counts as zero items, so nothing is bound and data.get is never reached.
     */
    @Override
    public int getItemCount() {

        // if not null return its size, else return 0
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    /**
     * Caches the row's views once per inflation. activeItemRL and inactiveItemRL are the two
     * alternative layouts that onBindViewHolder switches between.
     */
    static class SpeedDialHolder extends RecyclerView.ViewHolder {

        TextView numberTV, digitTV, nameTV, rateTV, editTV;
        ImageView flagImg, iconImg;
        RelativeLayout activeItemRL, inactiveItemRL;

        public SpeedDialHolder(View itemView) {
            super(itemView);

            // "itemView" is an item layout's instance
            numberTV = itemView.findViewById(R.id.sd_number);
            digitTV = itemView.findViewById(R.id.sd_digit);
            nameTV = itemView.findViewById(R.id.sd_name);
            rateTV = itemView.findViewById(R.id.sd_rate);
            editTV = itemView.findViewById(R.id.sd_edit);
            flagImg = itemView.findViewById(R.id.sd_flag);
            iconImg = itemView.findViewById(R.id.sd_icon);
            activeItemRL = itemView.findViewById(R.id.sd_active_item);
            inactiveItemRL = itemView.findViewById(R.id.sd_inactive_item);
        }
    }

    public SpeedDialAdapter(Context context, ArrayList<SpeedDialClass> data) {
        this.context = context;
        this.data = data;

        //Dependency Injection
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }
}
