/*
 * Backs the conversation list: each SmsThread row shows the contact name, the last message text, a
 * time-or-date string and the contact's photo looked up from the thread number. Tapping a row
 * opens CustomSmsList for that number, and a long press offers to delete that conversation at once
 * or, after confirmation, every conversation. Both deletions change storage through smsManager and
 * then the in-memory list, followed by a full redraw. The injected helpers are filled in the
 * constructor and must be set before any row is bound.
 */
package com.melnerio.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageSms;
import com.melnerio.model.ContactClass;
import com.melnerio.model.SmsThread;
import com.melnerio.ui.CustomSmsList;
import com.pingo.ui.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainSmsListAdapter extends RecyclerView.Adapter<MainSmsListAdapter.SmsThreadHolder> {
    int layoutResourceId;
    ArrayList<SmsThread> data;
    Context context;

    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageSms smsManager;
    @Inject
    ManageDates datesManager;



    public MainSmsListAdapter.SmsThreadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_sms_list_item, parent, false);
        return new MainSmsListAdapter.SmsThreadHolder(view);
    }



    public void onBindViewHolder(MainSmsListAdapter.SmsThreadHolder holder, final int position) {

        final SmsThread sms = data.get(position);

        holder.nameTV.setText(sms.getName());
        holder.bodyTV.setText(sms.getLast_sms_text());

        String dateString;

        dateString=datesManager.getTimeOrDate(sms.getLast_date());

        holder.dateTV.setText(dateString);

        // The contact is looked up by number on every bind; the result must be non-null because
        // its id is read at once to load the photo into the row's ImageView.
        ContactClass contactDetails =contactsManager.getContactDetailsByNumber(sms.getNumber(),context);
        contactsManager.displayProfileImage(contactDetails.getContactId(),holder.photoRL,false,context);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "number" extra is the key the conversation screen receives; the same number
                // identifies the thread for deletion.
                Intent smsList = new Intent(context, CustomSmsList.class);
                smsList.putExtra("number", sms.getNumber());
                context.startActivity(smsList);
            }
        });
        // Returning true consumes the long press so the tap listener above does not also open the
        // conversation.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEditMenu(sms.getNumber(),position,context);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
       // Null data means zero rows, so the adapter may be created before setData supplies threads.
       if (data!= null )
       return data.size();
       else
           return 0;
    }

    public static class SmsThreadHolder extends RecyclerView.ViewHolder {
        TextView nameTV;
        TextView dateTV;
        TextView bodyTV;
        ImageView photoRL;


        public SmsThreadHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.sms_list_name);
            dateTV = itemView.findViewById(R.id.sms_list_date);
            bodyTV =  itemView.findViewById(R.id.sms_list_body);
            photoRL =  itemView.findViewById(R.id.contact_face);
        }
    }

    public MainSmsListAdapter(ArrayList<SmsThread> data, Context context) {
        this.context = context;
        this.data = data;
        DaggerBuilder.getDaggerComponent(context).inject(this);

    }




    private void showEditMenu(final String number, final int position, final Context context){
        // Each label's index here is the n tested in the listener: 0 deletes this conversation, 1
        // clears all.
        CharSequence listMenu[] = new CharSequence[]{context.getString(R.string.delete_conversation), context.getString(R.string.clear_sms_history)};

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int n) {
                // Index 0 deletes without confirmation, unlike clearing all; storage changes
                // first, then the row is removed and every row rebound.
                if (n== 0){
                    smsManager.deleteThreadByNumber(number);
                    data.remove(position);
                    notifyDataSetChanged();

                }
                else if (n==1){
                    deleteAllConversations(context);
                }


            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.conversation_title));
        builder.setItems(listMenu, listener);
        builder.show();


    }


    public void setData(ArrayList<SmsThread> threadList){
        // Keeps the caller's list itself, so the remove and clear calls in the menus also change
        // that list.
        this.data = threadList;
        this.notifyDataSetChanged();

    }
    /**
     * Only OK deletes every thread and empties the list in place; Cancel just dismisses the
     * dialog.
     */
    private void deleteAllConversations(final Context context){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.sure_delete_all_conversations));
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                smsManager.deleteAllThreads(context);
                data.clear();
                notifyDataSetChanged();
                dialog.cancel();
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
