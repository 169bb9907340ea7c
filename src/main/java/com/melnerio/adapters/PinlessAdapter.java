/*
 * Lists pinless numbers, each with its country flag and a delete button. Binding fills in the
 * number and flag and resets the row to show the delete icon with the spinner hidden. Tapping
 * delete first checks connectivity and shows an alert when offline. When online it swaps the icon
 * for the spinner, sends the cleaned number to deletePinlessNumber and pushes the custom event
 * "oc_deleted_number" through gtmUtils. Nothing in this adapter removes the row after that
 * request.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.pingo.ui.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class PinlessAdapter extends RecyclerView.Adapter<PinlessAdapter.ContactHolder> {

    @Inject ApiCalls apiCalls;
    @Inject Connectivity connectivity;
    @Inject GtmUtils gtmUtils;
    @Inject ManageNumbers numbersManager;
    @Inject Useful useful;

    /**
     * Held by reference; a null list gives a count of zero.
     */
    private final ArrayList<ContactNumberClass> data;
    private final Activity activity;
    private int layoutResourceId;

    static class ContactHolder extends RecyclerView.ViewHolder {

        TextView phoneNumberTV;
        ImageView flagImg;
        ImageView deleteImg;
        ProgressBar spinner;

        public ContactHolder(View itemView) {
            super(itemView);
            phoneNumberTV = itemView.findViewById(R.id.oc_pinless_number);
            flagImg = itemView.findViewById(R.id.oc_pinless_flag);
            deleteImg = itemView.findViewById(R.id.oc_delete_pinless);
            spinner = itemView.findViewById(R.id.delete_pinless_spinner);
        }
    }

    /**
     * The separate context argument is used only for injection; flags, strings and dialogs all use
     * activity.
     */
    public PinlessAdapter(Activity activity,ArrayList<ContactNumberClass> data, Context context) {
        this.activity = activity;
        this.data = data;
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    @Override
    public PinlessAdapter.ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pinless_number_item, parent, false);

        return new PinlessAdapter.ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(final PinlessAdapter.ContactHolder holder, int position) {

        final ContactNumberClass pinlessObject = data.get(position);

        holder.phoneNumberTV.setText(pinlessObject.getNumber());
        // The flag drawable is looked up by the name the country returns; a name with no matching
        // drawable yields id 0.
        int flagId = activity.getResources().getIdentifier(pinlessObject.getCountry().getFlag(), "drawable", activity.getPackageName());
        holder.flagImg.setImageResource(flagId);
        // These are reset on every bind because a recycled row may still show the spinner from an
        // earlier delete tap.
        holder.deleteImg.setVisibility(View.VISIBLE);
        holder.spinner.setVisibility(View.GONE);

        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before any UI change, so a tap while offline leaves the
                // delete icon in place and only shows the alert.
                if (!connectivity.isConnectedAllApi(activity)) {
                    useful.showAlertDialog(activity, activity.getString(R.string.no_internet_msg_offline_action_numbers));
                } else {
                    holder.deleteImg.setVisibility(View.GONE);
                    holder.spinner.setVisibility(View.VISIBLE);
                    // The displayed number is passed through cleanNumber first, so the API
                    // receives the cleaned form rather than the text shown in the row.
                    String number = numbersManager.cleanNumber(pinlessObject.getNumber());
                    apiCalls.deletePinlessNumber(number, activity);
                    // The event is pushed right after the delete request is issued, without
                    // waiting for its result.
                    gtmUtils.pushCustomEvent("oc_deleted_number", activity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it shifts when rows before it are removed.
        return position;
    }
}
