/*
 * Backs a RecyclerView that lists the individual messages of one conversation, one inflated row
 * per SmsClass in data. Binding fills each row with the formatted date, the text, a capitalized
 * status and a message field, and shows a spinner only while the status is "pending". A long press
 * opens a four-entry options dialog whose choice index picks copy, forward, delete-one or
 * delete-conversation. Deleting one message updates the in-memory list before storage, while
 * deleting the conversation asks first and then closes the hosting Activity. The injected helpers
 * are set in the constructor and must be present before any row is bound.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageSms;
import com.melnerio.model.SmsClass;
import com.melnerio.tools.Useful;
import com.melnerio.ui.NewSms;
import com.pingo.ui.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class CustomSmsListAdapter extends RecyclerView.Adapter<CustomSmsListAdapter.SmsThreadHolder> {
    int layoutResourceId;
    ArrayList<SmsClass> data;
    /**
     * Used for dialogs, Toasts and intents; deleteConversation casts it to Activity, so it must be
     * an Activity whenever that option can be chosen.
     */
    Context context;
    @Inject
    ManageDates datesManager;
    @Inject
    ManageSms smsManager;
    @Inject
    Useful useful;


    public CustomSmsListAdapter.SmsThreadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_sms_list_item, parent, false);

        return new CustomSmsListAdapter.SmsThreadHolder(view);
    }



    public void onBindViewHolder(CustomSmsListAdapter.SmsThreadHolder holder, final int position) {

        // Captured as final so the long-click listener set below acts on this exact message;
        // rebinding a recycled view replaces the listener.
        final SmsClass sms = data.get(position);

        String date;
        date =datesManager.getTimeAndDate(sms.getDate());

        holder.dateTV.setText(date);
        holder.bodyTV.setText(sms.getSms_text());
        String smsStatus= useful.capitalizeFirstLetter(sms.getStatus());
        holder.statusTV.setText(smsStatus);

        // The status must be non-null here, and only the exact lowercase "pending" shows the
        // spinner, so "Pending" or "sent" hide it. Both branches are needed because recycled rows
        // keep their last visibility.
        if (sms.getStatus().equals("pending"))
            holder.progressBar.setVisibility(View.VISIBLE);
        else
            holder.progressBar.setVisibility(View.GONE);

        holder.bodyTV.setText(sms.getSms_text());
        holder.statusTV.setText(useful.capitalizeFirstLetter(sms.getStatus()));
        holder.messageTV.setText(sms.getMessage());


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEditMenu(sms,position, context);
                return true;
            }
        });

    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives through
        // setData.
        if (data!= null )
            return data.size();
        else
            return 0;
    }



    public static class SmsThreadHolder extends RecyclerView.ViewHolder {
        TextView dateTV;
        TextView bodyTV;
        TextView statusTV;
        TextView messageTV;

        ProgressBar progressBar;




        public SmsThreadHolder(View itemView) {
            super(itemView);
            dateTV = itemView.findViewById(R.id.custom_sms_list_date);
            bodyTV =  itemView.findViewById(R.id.custom_sms_list_body);
            statusTV = itemView.findViewById(R.id.custom_sms_list_status);
            messageTV = itemView.findViewById(R.id.custom_sms_list_message);

            progressBar = itemView.findViewById(R.id.progress_sms);
        }
    }

    public CustomSmsListAdapter(ArrayList<SmsClass> data, Context context) {

        this.context = context;
        this.data = data;
        // Fills datesManager, smsManager and useful; until this runs they are null and
        // onBindViewHolder would throw.
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }



    private void showEditMenu(final SmsClass sms, final int position, final Context context){

        // The array order defines the indices 0 to 3 handled in the switch below, so both must
        // change together.
        CharSequence listMenu[] = new CharSequence[]{context.getString(R.string.copy_text), context.getString(R.string.forward), context.getString(R.string.delete_sms),context.getString(R.string.delete_conversation)};

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int n) {
                switch(n) {
                    case 0: {
                        useful.copyTextToClipboard(sms.getSms_text(), context.getString(R.string.sms), context);
                        Toast.makeText(context, context.getString(R.string.text_to_clipboard), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 1: {
                        Intent newSms = new Intent(context, NewSms.class);
                        // The text is passed with an empty "number", so the new-message screen
                        // opens with content but no recipient.
                        newSms.putExtra("content_sms",sms.getSms_text());
                        newSms.putExtra("number","");
                        context.startActivity(newSms);
                        break;
                    }
                    case 2:{
                        // The row leaves the list and the whole list is redrawn before the stored
                        // message is deleted; notifyDataSetChanged rebinds every row so later rows
                        // pick up their new positions.
                        data.remove(position);
                        notifyDataSetChanged();
                        smsManager.deleteOneSms(sms,context);


                        break;
                    }
                    case 3:{
                        // Only opens a confirmation dialog; nothing is deleted unless OK is
                        // pressed there.
                        deleteConversation(sms.getNumber(),context);
                        break;
                    }
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.sms_options_title));
        builder.setItems(listMenu, listener);
        builder.show();


    }

    public void setData(ArrayList<SmsClass> smsClassList){
        // Keeps the caller's list itself, so later deletions through the menu also shrink that
        // list.
        this.data = smsClassList;
        this.notifyDataSetChanged();

    }

    /**
     * On OK, removes every message stored for the number and then finishes the hosting Activity;
     * Cancel only dismisses the dialog.
     */
    private void deleteConversation(final String number,final Context context){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.sure_delete_conversation));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                smsManager.deleteThreadByNumber(number);
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }



}
